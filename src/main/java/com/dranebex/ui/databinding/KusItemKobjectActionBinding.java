/*
 * Holds the action image, title and description views of an inflated kus_item_kobject_action tree.
 * inflate produces the tree and delegates to bind. bind resolves the three children by id in order
 * and constructs the binding only if all three exist. A missing child is reported by resource name
 * through a NullPointerException.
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

/** View binding of layout/kus_item_kobject_action.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemKobjectActionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView actionImage;

  @NonNull
  public final android.widget.TextView actionTitle;

  @NonNull
  public final android.widget.TextView actionDescription;

  private KusItemKobjectActionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView actionImage, @NonNull android.widget.TextView actionTitle, @NonNull android.widget.TextView actionDescription) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionTitle = actionTitle;
    this.actionDescription = actionDescription;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemKobjectActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemKobjectActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and a non-null parent
    // still supplies layout params. Attaching is then done explicitly, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.kus_item_kobject_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemKobjectActionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view. For example, a tree lacking both action_title and
    // action_description reports only action_title, because id holds it when the break fires.
    int id = 0;
    missingId: {
      id = R.id.action_image;
      android.widget.ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }
      id = R.id.action_title;
      android.widget.TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }
      id = R.id.action_description;
      android.widget.TextView actionDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionDescription == null) {
        break missingId;
      }
      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new KusItemKobjectActionBinding((android.widget.LinearLayout) rootView, actionImage, actionTitle, actionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
