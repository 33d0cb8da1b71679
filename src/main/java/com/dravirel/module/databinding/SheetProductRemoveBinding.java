/*
 * Typed view holder for sheet_product_remove_layout with five views: a close image, a
 * ProductListView, a separator, a RelativeLayout title bar and its text. Its single bindable
 * variable is a ProductRemoveSheet callback, and there is no model variable. All inflate and bind
 * overloads hand off to ViewDataBinding with that layout id, using DataBindingUtil's default
 * component when none is given. They return the subclass, which implements setCallback and wires
 * the close button.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.sheets.ProductRemoveSheet;

import com.ixvarel.R;
import com.dravirel.module.ui.components.ProductListView;

public abstract class SheetProductRemoveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ProductListView productListView;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The concrete subclass reads this on each click of close; while it is null, clicks do nothing.
   */
  @Bindable
  public ProductRemoveSheet mCallback;

  /**
   * Views are passed in the order close, productListView, separator, titleLayout, titleText.
   */
  public SheetProductRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ProductListView productListView, View separator, RelativeLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.productListView = productListView;
    this.separator = separator;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setCallback(@Nullable ProductRemoveSheet callback);

  @Nullable
  public ProductRemoveSheet getCallback() {
    return mCallback;
  }

  @NonNull
  public static SheetProductRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument form that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetProductRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetProductRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetProductRemoveBinding>inflateInternal(inflater, R.layout.sheet_product_remove_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SheetProductRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<SheetProductRemoveBinding>inflateInternal(inflater, R.layout.sheet_product_remove_layout, null, false, component);
  }

  public static SheetProductRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetProductRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of a sheet_product_remove_layout hierarchy.
    return (SheetProductRemoveBinding)bind(component, view, R.layout.sheet_product_remove_layout);
  }
}
