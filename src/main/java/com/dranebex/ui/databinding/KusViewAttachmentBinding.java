/*
 * Holds typed references to an attachment block: a type icon, name text, a frame and an image. It
 * is used on its own through inflate, and the chat row bindings also call bind on an
 * attachment_layout child that is already inflated. So bind must accept any LinearLayout whose
 * subtree contains these four IDs.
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

/** View binding of layout/kus_view_attachment.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewAttachmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivAttachmentType;

  @NonNull
  public final android.widget.TextView tvAttachmentName;

  /**
   * imageAttachmentLayout and imageAttachment are each found by searching from the root, not from
   * one another.
   */
  @NonNull
  public final android.widget.FrameLayout imageAttachmentLayout;

  @NonNull
  public final android.widget.ImageView imageAttachment;

  private KusViewAttachmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivAttachmentType, @NonNull android.widget.TextView tvAttachmentName, @NonNull android.widget.FrameLayout imageAttachmentLayout, @NonNull android.widget.ImageView imageAttachment) {
    this.rootView = rootView;
    this.ivAttachmentType = ivAttachmentType;
    this.tvAttachmentName = tvAttachmentName;
    this.imageAttachmentLayout = imageAttachmentLayout;
    this.imageAttachment = imageAttachment;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When called through inflate(inflater), parent is null, so no layout params come from a
    // parent and nothing is attached.
    View root = inflater.inflate(R.layout.kus_view_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewAttachmentBinding bind(@NonNull View rootView) {
    int id = 0;
    // The order is iv_attachment_type, tv_attachment_name, image_attachment_layout,
    // image_attachment. The first missing one is named in the exception, and later ones are not
    // checked.
    missingId: {
      id = R.id.iv_attachment_type;
      android.widget.ImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }
      id = R.id.tv_attachment_name;
      android.widget.TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }
      id = R.id.image_attachment_layout;
      android.widget.FrameLayout imageAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachmentLayout == null) {
        break missingId;
      }
      id = R.id.image_attachment;
      android.widget.ImageView imageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachment == null) {
        break missingId;
      }
      // When this binding is built for a chat row's attachment_layout, that child must itself be a
      // LinearLayout, or this cast throws ClassCastException.
      return new KusViewAttachmentBinding((android.widget.LinearLayout) rootView, ivAttachmentType, tvAttachmentName, imageAttachmentLayout, imageAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
