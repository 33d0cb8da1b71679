/*
 * Holds typed references to the empty-search view's title and description texts under a
 * LinearLayout root. inflate creates the layout and hands it to bind. bind looks up both texts by
 * ID and throws a NullPointerException naming the first one it does not find.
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

/** View binding of layout/kus_view_empty_search.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewEmptySearchBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView emptyTitle;

  @NonNull
  public final android.widget.TextView emptyDescription;

  private KusViewEmptySearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView emptyTitle, @NonNull android.widget.TextView emptyDescription) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
    this.emptyDescription = emptyDescription;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. addView below attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_view_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewEmptySearchBinding bind(@NonNull View rootView) {
    int id = 0;
    // If empty_title is missing, the block exits at once, so empty_description is not looked up
    // and only empty_title is reported.
    missingId: {
      id = R.id.empty_title;
      android.widget.TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }
      id = R.id.empty_description;
      android.widget.TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }
      // The cast assumes a LinearLayout root in the XML; another root type throws
      // ClassCastException.
      return new KusViewEmptySearchBinding((android.widget.LinearLayout) rootView, emptyTitle, emptyDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
