/*
 * Holds typed references to the history toolbar's team avatar and its greeting and waiting texts,
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind resolves
 * team_avatar, greeting and waiting in that order and throws, naming the first one that is absent.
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

/** View binding of layout/kus_view_history_toolbar.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewHistoryToolbarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as KusAvatarView. The generic lookup in bind casts at the assignment, so a view of
   * another type under team_avatar throws ClassCastException instead of being stored.
   */
  @NonNull
  public final com.dranebex.ui.ui.customviews.KusAvatarView teamAvatar;

  @NonNull
  public final android.widget.TextView greeting;

  @NonNull
  public final android.widget.TextView waiting;

  private KusViewHistoryToolbarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dranebex.ui.ui.customviews.KusAvatarView teamAvatar, @NonNull android.widget.TextView greeting, @NonNull android.widget.TextView waiting) {
    this.rootView = rootView;
    this.teamAvatar = teamAvatar;
    this.greeting = greeting;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewHistoryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewHistoryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kus_view_history_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewHistoryToolbarBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.team_avatar;
      com.dranebex.ui.ui.customviews.KusAvatarView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }
      id = R.id.greeting;
      android.widget.TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }
      id = R.id.waiting;
      android.widget.TextView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }
      // Every required view was found. The root cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new KusViewHistoryToolbarBinding((android.widget.LinearLayout) rootView, teamAvatar, greeting, waiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
