/*
 * Wraps the offline banner layout, whose root is itself a TextView with no child views bound.
 * inflate creates the layout and bind only casts the root, so getRoot returns the TextView
 * directly.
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

/** View binding of layout/kus_view_offline_banner.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewOfflineBannerBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  private KusViewOfflineBannerBinding(@NonNull android.widget.TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewOfflineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewOfflineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below does the only attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_view_offline_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewOfflineBannerBinding bind(@NonNull View rootView) {
    // No IDs are looked up, so this never throws the missing-view exception. A root that is not a
    // TextView throws ClassCastException.
    return new KusViewOfflineBannerBinding((android.widget.TextView) rootView);
  }
}
