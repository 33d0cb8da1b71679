/*
 * Wraps the single ToggleButton of the services_filter_item layout, with static factories that
 * inflate the layout or bind an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, keyed on
 * services_filter_item. A concrete subclass supplies the button.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ServicesFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton button;

  /**
   * Forwards the component, the root and the field count to ViewDataBinding, then keeps the
   * button.
   */
  public ServicesFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Uses the component overload with no parent, no attaching and a null component.
   */
  public static ServicesFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * The parent is used for layout parameters and becomes the view's parent only if attachToRoot is
   * true.
   */
  public static ServicesFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ServicesFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServicesFilterItemBinding>inflateInternal(inflater, R.layout.services_filter_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ServicesFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServicesFilterItemBinding>inflateInternal(inflater, R.layout.services_filter_item, null, false, component);
  }

  /**
   * The view must come from services_filter_item for the later cast to this type to hold.
   */
  public static ServicesFilterItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ServicesFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServicesFilterItemBinding)bind(component, view, R.layout.services_filter_item);
  }
}
