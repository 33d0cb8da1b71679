/*
 * Holds typed references to a search toolbar's views under a LinearLayout root: min, a team
 * avatar, a title, a search bar and a search button. inflate creates the layout and gives its root
 * to bind. bind looks up the five children in that order and throws a NullPointerException with
 * the resource name of the first missing one.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;

/** View binding of layout/kus_view_kb_search_toolbar.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewKbSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView min;

  @NonNull
  public final com.dranebex.ui.ui.customviews.KusAvatarView teamAvatar;

  @NonNull
  public final android.widget.TextView title;

  /**
   * searchBar is typed as a TextView, not an EditText, so this binding exposes only the TextView
   * API for it.
   */
  @NonNull
  public final android.widget.TextView searchBar;

  @NonNull
  public final android.widget.ImageView searchButton;

  private KusViewKbSearchToolbarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView min, @NonNull com.dranebex.ui.ui.customviews.KusAvatarView teamAvatar, @NonNull android.widget.TextView title, @NonNull android.widget.TextView searchBar, @NonNull android.widget.ImageView searchButton) {
    this.rootView = rootView;
    this.min = min;
    this.teamAvatar = teamAvatar;
    this.title = title;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewKbSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewKbSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so addView below does the only attach. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.kus_view_kb_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewKbSearchToolbarBinding bind(@NonNull View rootView) {
    int id = 0;
    // team_avatar has the same ID as in the history toolbar, but the lookup searches only this
    // root's subtree, so the two layouts do not clash.
    missingId: {
      id = R.id.min;
      android.widget.ImageView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }
      id = R.id.team_avatar;
      // If the view under team_avatar is not a KusAvatarView, this assignment throws
      // ClassCastException rather than yielding null.
      com.dranebex.ui.ui.customviews.KusAvatarView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.search_bar;
      android.widget.TextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      id = R.id.search_button;
      android.widget.ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new KusViewKbSearchToolbarBinding((android.widget.LinearLayout) rootView, min, teamAvatar, title, searchBar, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
