/*
 * Wraps the root of layout kus_item_blank, which has no child views to bind, so bind only stores
 * the root and never throws for a missing view. inflate creates the layout, adds it to a parent
 * only on request, and passes the root on to bind.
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

/** View binding of layout/kus_item_blank.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemBlankBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  private KusItemBlankBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root; a parent, if given, supplies
    // its layout params.
    View root = inflater.inflate(R.layout.kus_item_blank, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemBlankBinding bind(@NonNull View rootView) {
    // Any View is accepted, since the cast is to View itself and there are no ids to look up.
    return new KusItemBlankBinding((android.view.View) rootView);
  }
}
