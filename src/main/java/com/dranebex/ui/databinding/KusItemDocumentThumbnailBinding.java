/*
 * Exposes the type icon, name, size and remove icon of an inflated kus_item_document_thumbnail
 * tree as typed fields. inflate creates the tree and passes its root to bind. bind resolves the
 * four children by id in the order they are declared. A binding is built only when all four are
 * found, so callers can use every field without null checks.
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

/** View binding of layout/kus_item_document_thumbnail.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemDocumentThumbnailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivDocumentType;

  @NonNull
  public final android.widget.TextView tvDocumentName;

  @NonNull
  public final android.widget.TextView tvDocumentSize;

  @NonNull
  public final android.widget.ImageView ivRemoveDocument;

  private KusItemDocumentThumbnailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivDocumentType, @NonNull android.widget.TextView tvDocumentName, @NonNull android.widget.TextView tvDocumentSize, @NonNull android.widget.ImageView ivRemoveDocument) {
    this.rootView = rootView;
    this.ivDocumentType = ivDocumentType;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentSize = tvDocumentSize;
    this.ivRemoveDocument = ivRemoveDocument;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemDocumentThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemDocumentThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root instead of the parent, while a non-null parent
    // still supplies layout params. The explicit addView then attaches it, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.kus_item_document_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemDocumentThumbnailBinding bind(@NonNull View rootView) {
    // The id variable follows the lookups. If iv_document_type and tv_document_name are found but
    // tv_document_size is not, id holds R.id.tv_document_size at the break. The exception then
    // names that resource rather than any later one.
    int id = 0;
    missingId: {
      id = R.id.iv_document_type;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // its unchecked generic cast throws ClassCastException if the found view has another type.
      android.widget.ImageView ivDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentType == null) {
        break missingId;
      }
      id = R.id.tv_document_name;
      android.widget.TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }
      id = R.id.tv_document_size;
      android.widget.TextView tvDocumentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentSize == null) {
        break missingId;
      }
      id = R.id.iv_remove_document;
      android.widget.ImageView ivRemoveDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveDocument == null) {
        break missingId;
      }
      // Requires the root to be a LinearLayout; any other root type fails this cast.
      return new KusItemDocumentThumbnailBinding((android.widget.LinearLayout) rootView, ivDocumentType, tvDocumentName, tvDocumentSize, ivRemoveDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
