/*
 * Typed view holder for sheet_payment_layout that exposes a Flow, the list and the title text. It
 * also declares bindable PaymentSheetFragment callback and ServicesModel variables. Every inflate
 * and bind overload hands off to ViewDataBinding with that layout id, using the default component
 * when none is given. The concrete subclass provides the setters, views are fixed in the
 * constructor, and the variables are plain fields returned by the getters.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.PaymentSheetFragment;

import com.ixvarel.R;
import com.dravirel.module.ui.components.MyRecyclerView;
import com.dravirel.module.ui.model.ServicesModel;

public abstract class SheetPaymentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Flow layer;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Holds whatever setCallback last stored; it is null until then.
   */
  @Bindable
  public PaymentSheetFragment mCallback;

  @Bindable
  public ServicesModel mModel;

  /**
   * Takes only three views (layer, list and title), so its parameter list is shorter than those of
   * the other sheet bindings.
   */
  public SheetPaymentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow layer, MyRecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layer = layer;
    this.list = list;
    this.title = title;
  }

  public abstract void setCallback(@Nullable PaymentSheetFragment callback);

  @Nullable
  public PaymentSheetFragment getCallback() {
    return mCallback;
  }

  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  @NonNull
  public static SheetPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetPaymentLayoutBinding>inflateInternal(inflater, R.layout.sheet_payment_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SheetPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached.
    return ViewDataBinding.<SheetPaymentLayoutBinding>inflateInternal(inflater, R.layout.sheet_payment_layout, null, false, component);
  }

  public static SheetPaymentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetPaymentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from sheet_payment_layout.
    return (SheetPaymentLayoutBinding)bind(component, view, R.layout.sheet_payment_layout);
  }
}
