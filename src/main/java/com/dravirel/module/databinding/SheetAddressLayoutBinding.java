/*
 * Gives typed access to the views of the sheet_address_layout resource and holds two bindable
 * variables: an AddressSheet callback and a ServicesModel. Every static inflate and bind factory
 * ends in ViewDataBinding's inflateInternal or bind with that layout id. When no component is
 * given, the factories pass DataBindingUtil's default component. The library then returns the
 * concrete subclass, which implements the abstract setters. The view fields are assigned once in
 * the constructor and never change, and the getters return whatever the last setter stored.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.presentation.address.AddressSheet;
import com.dravirel.module.ui.components.MyRecyclerView;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.button.MaterialButton;

public abstract class SheetAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final View line;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The concrete subclass reads this on each click, so it stays null until setCallback is called.
   */
  @Bindable
  public AddressSheet mCallback;

  @Bindable
  public ServicesModel mModel;

  /**
   * Receives views already resolved from the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  public SheetAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, View line, MyRecyclerView list, ConstraintLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.line = line;
    this.list = list;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setCallback(@Nullable AddressSheet callback);

  @Nullable
  public AddressSheet getCallback() {
    return mCallback;
  }

  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  @NonNull
  public static SheetAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that fills in the default binding component; attachToRoot decides whether the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetAddressLayoutBinding>inflateInternal(inflater, R.layout.sheet_address_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SheetAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<SheetAddressLayoutBinding>inflateInternal(inflater, R.layout.sheet_address_layout, null, false, component);
  }

  public static SheetAddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a sheet_address_layout hierarchy, because bind
    // resolves the binding by that layout id.
    return (SheetAddressLayoutBinding)bind(component, view, R.layout.sheet_address_layout);
  }
}
