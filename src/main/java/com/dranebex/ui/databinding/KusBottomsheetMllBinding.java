/*
 * Binds a bottom sheet with two icons and a title above a RecyclerView, all under a LinearLayout
 * root. inflate creates the tree, and bind looks up the four children in order. The private
 * constructor is reached only once every child is found, so each field is non-null for the
 * binding's life.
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

/** View binding of layout/kus_bottomsheet_mll.xml, kept by hand in the style of AndroidX view binding. */
public final class KusBottomsheetMllBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMll;

  private KusBottomsheetMllBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView back, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView close, @NonNull androidx.recyclerview.widget.RecyclerView rvMll) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.close = close;
    this.rvMll = rvMll;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetMllBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no XML layout_ parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusBottomsheetMllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams, while false keeps the return
    // value as the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_bottomsheet_mll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetMllBinding bind(@NonNull View rootView) {
    // Holds each id just before it is looked up, so a break leaves the missing one here.
    int id = 0;
    missingId: {
      id = R.id.back;
      android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.close;
      android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.rv_mll;
      androidx.recyclerview.widget.RecyclerView rvMll = ViewBindings.findChildViewById(rootView, id);
      if (rvMll == null) {
        break missingId;
      }
      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new KusBottomsheetMllBinding((android.widget.LinearLayout) rootView, back, title, close, rvMll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so when the list is absent the message ends in
    // id/rv_mll.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
