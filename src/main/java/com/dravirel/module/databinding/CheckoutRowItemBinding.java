/*
 * Holds typed references to the nine views of the checkout_row_item layout, filled by a subclass
 * through the constructor. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding, using R.layout.checkout_row_item. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the one that takes a component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract, so CheckoutRowItemBindingImpl maps the inflated row and supplies its views.
 */
public abstract class CheckoutRowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView customizationsLabels;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView itemCounterText;

  @NonNull
  public final TextView label;

  /**
   * Filled from slot 1, which is not listed in the Impl's id table, unlike the other fields here.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout priceBox;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView specialNote;

  /**
   * The Impl passes 0 for _localFieldCount, since a row observes nothing. Fields are assigned in
   * parameter order, without checks.
   */
  public CheckoutRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customizationsLabels, SimpleDraweeView icon, TextView itemCounterText, TextView label,
      RelativeLayout layout, View line, RelativeLayout priceBox, TextView priceText,
      TextView specialNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizationsLabels = customizationsLabels;
    this.icon = icon;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.layout = layout;
    this.line = line;
    this.priceBox = priceBox;
    this.priceText = priceText;
    this.specialNote = specialNote;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters to the row.
   */
  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutRowItemBinding>inflateInternal(inflater, R.layout.checkout_row_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutRowItemBinding>inflateInternal(inflater, R.layout.checkout_row_item, null, false, component);
  }

  /**
   * Wraps a row view tree that already exists instead of inflating a new one.
   */
  public static CheckoutRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolved the binding for this row layout's id.
    return (CheckoutRowItemBinding)bind(component, view, R.layout.checkout_row_item);
  }
}
