/*
 * Binds the response bottom sheet's question list and its two buttons under a LinearLayout root.
 * inflate produces the view tree, and bind resolves the three children in order. It builds the
 * binding through the private constructor only when all of them are present.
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

/** View binding of layout/kus_bottomsheet_csat_response.xml, kept by hand in the style of AndroidX view binding. */
public final class KusBottomsheetCsatResponseBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuestions;

  @NonNull
  public final android.widget.Button cancel;

  @NonNull
  public final android.widget.Button submit;

  private KusBottomsheetCsatResponseBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvQuestions, @NonNull android.widget.Button cancel, @NonNull android.widget.Button submit) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
    this.cancel = cancel;
    this.submit = submit;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetCsatResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusBottomsheetCsatResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The manual
    // addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.kus_bottomsheet_csat_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetCsatResponseBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so a break leaves it at the first id not found. For example,
    // if both buttons are absent, the missing cancel is reported and submit is never checked.
    int id = 0;
    missingId: {
      id = R.id.rv_questions;
      androidx.recyclerview.widget.RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }
      id = R.id.cancel;
      android.widget.Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.submit;
      android.widget.Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new KusBottomsheetCsatResponseBinding((android.widget.LinearLayout) rootView, rvQuestions, cancel, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
