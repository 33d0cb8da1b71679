/*
 * Binds the attachment and remove-image views of an inflated kus_item_image_thumbnail tree, whose
 * root is a FrameLayout. inflate builds the tree and delegates to bind. bind resolves both
 * children by id and returns a binding only if both exist. getRoot narrows its return type to
 * FrameLayout so callers need no cast.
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

/** View binding of layout/kus_item_image_thumbnail.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemImageThumbnailBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivAttachment;

  @NonNull
  public final android.widget.ImageView ivRemoveImage;

  private KusItemImageThumbnailBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivAttachment, @NonNull android.widget.ImageView ivRemoveImage) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
    this.ivRemoveImage = ivRemoveImage;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemImageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemImageThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation yields the layout root itself and still applies a non-null parent's
    // layout params. Attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.kus_item_image_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemImageThumbnailBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, so the error below names the first view that was not
    // found.
    int id = 0;
    missingId: {
      id = R.id.iv_attachment;
      android.widget.ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }
      id = R.id.iv_remove_image;
      android.widget.ImageView ivRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveImage == null) {
        break missingId;
      }
      // Unlike the LinearLayout-rooted bindings, this one requires a FrameLayout root; a different
      // root type throws ClassCastException here.
      return new KusItemImageThumbnailBinding((android.widget.FrameLayout) rootView, ivAttachment, ivRemoveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
