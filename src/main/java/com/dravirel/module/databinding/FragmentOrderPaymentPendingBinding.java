/*
 * Declares a binding for the fragment_order_payment_pending layout with no view handles and no
 * variables. It offers only the static inflate and bind entry points, all of which resolve that
 * layout resource through the parent class, plus a constructor that passes its arguments straight
 * up.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class FragmentOrderPaymentPendingBinding extends ViewDataBinding {
  /**
   * Only the component, root and field count are passed on, because no views are held here.
   */
  public FragmentOrderPaymentPendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOrderPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentOrderPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached from any parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentOrderPaymentPendingBinding bind(@NonNull View view) {
    // The view must come from fragment_order_payment_pending for the parent's bind to match it.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding attached to the new root.
    return ViewDataBinding.<FragmentOrderPaymentPendingBinding>inflateInternal(inflater, R.layout.fragment_order_payment_pending, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller attaches the returned root.
    return ViewDataBinding.<FragmentOrderPaymentPendingBinding>inflateInternal(inflater, R.layout.fragment_order_payment_pending, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderPaymentPendingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent's bind returns the base type, so the result is cast.
    return (FragmentOrderPaymentPendingBinding)bind(component, view, R.layout.fragment_order_payment_pending);
  }
}
