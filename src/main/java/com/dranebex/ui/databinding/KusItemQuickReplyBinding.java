/*
 * Holds typed references to the quick-reply item's chip group and action list under a LinearLayout
 * root. inflate creates the layout and delegates to bind. bind checks both required children in
 * turn and reports the first missing one by resource name.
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

/** View binding of layout/kus_item_quick_reply.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemQuickReplyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActions;

  private KusItemQuickReplyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.chip.ChipGroup chipGroup, @NonNull androidx.recyclerview.widget.RecyclerView rvActions) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.rvActions = rvActions;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // without adding the view. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_item_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemQuickReplyBinding bind(@NonNull View rootView) {
    int id = 0;
    // Lookups run chip_group then rv_actions. If both are missing, only chip_group is named,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.chip_group;
      com.google.android.material.chip.ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.rv_actions;
      androidx.recyclerview.widget.RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new KusItemQuickReplyBinding((android.widget.LinearLayout) rootView, chipGroup, rvActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
