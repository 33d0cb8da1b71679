/*
 * Gives typed access to the two ImageViews of layout kus_fragment_large_image_viewer, whose root
 * is a FrameLayout. inflate creates the layout, adds it to a parent only on request, and passes
 * the root to bind. bind finds iv_image and then iv_close, and throws with the missing id's name
 * if either is absent.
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

/** View binding of layout/kus_fragment_large_image_viewer.xml, kept by hand in the style of AndroidX view binding. */
public final class KusFragmentLargeImageViewerBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.ImageView ivClose;

  private KusFragmentLargeImageViewerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivImage, @NonNull android.widget.ImageView ivClose) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentLargeImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentLargeImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.kus_fragment_large_image_viewer, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentLargeImageViewerBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup so the error after the block names the missing one.
    int id = 0;
    missingId: {
      id = R.id.iv_image;
      android.widget.ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.iv_close;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      // Requires a FrameLayout root; other root types make the cast throw ClassCastException.
      return new KusFragmentLargeImageViewerBinding((android.widget.FrameLayout) rootView, ivImage, ivClose);
    }
    // With both images absent the error names iv_image, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
