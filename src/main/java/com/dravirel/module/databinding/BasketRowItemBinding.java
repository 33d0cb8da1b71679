/*
 * Holds final references to the eight views of one basket row from the basket_row_item layout,
 * with no data-binding variables. Instances come from the static inflate overloads, which inflate
 * that layout through ViewDataBinding, or from bind, which wraps a row view already inflated from
 * it. The subclass fills the fields with the views it finds.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BasketRowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView customizationsLabels;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView itemCounterText;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout priceBox;

  @NonNull
  public final TextView priceText;

  /**
   * The views arrive in alphabetical order of field name, and the subclass passes them
   * positionally in that same order, so both lists must change together.
   */
  public BasketRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customizationsLabels, SimpleDraweeView icon, TextView itemCounterText,
      TextView label, RelativeLayout layout, View line, RelativeLayout priceBox,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizationsLabels = customizationsLabels;
    this.icon = icon;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.layout = layout;
    this.line = line;
    this.priceBox = priceBox;
    this.priceText = priceText;
  }

  /**
   * Delegates to the two-argument overload with a null component, meaning no parent, no attachment
   * and no binding component.
   */
  @NonNull
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Every inflate path reaches inflateInternal with the basket_row_item layout id, so each
   * returned binding matches that layout.
   */
  @NonNull
  @Deprecated
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasketRowItemBinding>inflateInternal(inflater, R.layout.basket_row_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasketRowItemBinding>inflateInternal(inflater, R.layout.basket_row_item, null, false, component);
  }

  /**
   * The view must come from a basket_row_item layout, because that layout id is passed on to
   * choose the binding.
   */
  public static BasketRowItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static BasketRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasketRowItemBinding)bind(component, view, R.layout.basket_row_item);
  }
}
