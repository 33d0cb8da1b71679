/*
 * Exposes the single description TextView of an inflated kus_item_kb_category_description tree.
 * inflate builds the tree and passes its root to bind. bind requires that one child, returning a
 * binding when it is found and throwing with its resource name when it is not.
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

/** View binding of layout/kus_item_kb_category_description.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemKbCategoryDescriptionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView description;

  private KusItemKbCategoryDescriptionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemKbCategoryDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemKbCategoryDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root is returned while a non-null parent still supplies
    // layout params. The explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kus_item_kb_category_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemKbCategoryDescriptionBinding bind(@NonNull View rootView) {
    // With one lookup, id can only be R.id.description when the error path runs; the initial 0 is
    // never reported.
    int id = 0;
    missingId: {
      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new KusItemKbCategoryDescriptionBinding((android.widget.LinearLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
