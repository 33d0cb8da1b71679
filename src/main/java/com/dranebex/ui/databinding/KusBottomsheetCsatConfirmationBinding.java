/*
 * Binds the confirmation bottom sheet's single required view, its done button, under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which either returns a binding
 * or throws an exception naming the missing id.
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

/** View binding of layout/kus_bottomsheet_csat_confirmation.xml, kept by hand in the style of AndroidX view binding. */
public final class KusBottomsheetCsatConfirmationBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button doneButton;

  private KusBottomsheetCsatConfirmationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetCsatConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusBottomsheetCsatConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. Attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kus_bottomsheet_csat_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetCsatConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception after the block can name it.
    int id = 0;
    missingId: {
      id = R.id.done_button;
      android.widget.Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new KusBottomsheetCsatConfirmationBinding((android.widget.LinearLayout) rootView, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
