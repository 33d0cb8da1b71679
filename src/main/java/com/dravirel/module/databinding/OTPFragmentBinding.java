/*
 * Gives typed access to the views of otp_fragment: six EditText squares, a title text, a
 * resend-code text, and two LinearLayouts called parent and wrapper. The constructor copies the
 * cast views into final fields. The static bind and inflate methods all lead to
 * ViewDataBinding.bind or inflateInternal with otp_fragment. Overloads without a component fetch
 * the default component first and pass it to the deprecated overloads.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class OTPFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final EditText square1;

  @NonNull
  public final EditText square2;

  @NonNull
  public final EditText square3;

  @NonNull
  public final EditText square4;

  @NonNull
  public final EditText square5;

  @NonNull
  public final EditText square6;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Parameters must come in exactly this order, since each one is assigned to the field of the
   * same name. Swapping two EditText arguments would silently swap which square each field refers
   * to.
   */
  public OTPFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parent, TextView resendCode, EditText square1, EditText square2, EditText square3,
      EditText square4, EditText square5, EditText square6, TextView titleTv,
      LinearLayout wrapper) {
    // The local field count is passed unchanged to ViewDataBinding, which sizes its observer slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.resendCode = resendCode;
    this.square1 = square1;
    this.square2 = square2;
    this.square3 = square3;
    this.square4 = square4;
    this.square5 = square5;
    this.square6 = square6;
    this.titleTv = titleTv;
    this.wrapper = wrapper;
  }

  @NonNull
  public static OTPFragmentBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated bind with the fetched component.
    return bind(view, component);
  }

  @NonNull
  public static OTPFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OTPFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing otp_fragment tree, cast to this type.
    return (OTPFragmentBinding)bind(component, view, R.layout.otp_fragment);
  }

  @Deprecated
  @NonNull
  public static OTPFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false the tree is not added to root, though root may still supply layout
    // parameters.
    return (OTPFragmentBinding)inflateInternal(inflater, R.layout.otp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OTPFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static OTPFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container provides layout parameters and nothing is attached.
    return (OTPFragmentBinding)inflateInternal(inflater, R.layout.otp_fragment, null, false, component);
  }
}
