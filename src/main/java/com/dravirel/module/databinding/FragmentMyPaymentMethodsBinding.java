/*
 * Exposes the views of fragment_my_payment_methods as final typed fields, and provides inflate and
 * bind factories for that layout. Every factory reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The overloads without a component first insert
 * DataBindingUtil.getDefaultComponent(). The fields are set once through the constructor, whose
 * arguments a subclass supplies in alphabetical field order.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentMyPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final Button addCreditCard;

  /**
   * Nothing in this class changes the visibility of this message or of paymentMethodsList; callers
   * decide which is shown.
   */
  @NonNull
  public final LinearLayout paymentMethodNotFoundMessage;

  @NonNull
  public final RecyclerView paymentMethodsList;

  /**
   * This root field holds a view of the layout. It differs from the root ViewGroup parameter of
   * the inflate methods, which is the parent.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments are positional and in alphabetical order, and a subclass must pass them in exactly
   * this order. Misplacing two views of the same type compiles but binds the wrong view.
   */
  public FragmentMyPaymentMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addCreditCard, LinearLayout paymentMethodNotFoundMessage,
      RecyclerView paymentMethodsList, RelativeLayout root, TextView titleText,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCreditCard = addCreditCard;
    this.paymentMethodNotFoundMessage = paymentMethodNotFoundMessage;
    this.paymentMethodsList = paymentMethodsList;
    this.root = root;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * When root is null, the view is returned unattached whatever attachToRoot says; otherwise
   * attachToRoot decides whether it is added to root.
   */
  @NonNull
  public static FragmentMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentMyPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_my_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller places the returned root view itself.
    return ViewDataBinding.<FragmentMyPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_my_payment_methods, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, looking its views up rather than creating
   * them.
   */
  public static FragmentMyPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPaymentMethodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that ViewDataBinding.bind returns.
    return (FragmentMyPaymentMethodsBinding)bind(component, view, R.layout.fragment_my_payment_methods);
  }
}
