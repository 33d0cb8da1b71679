/*
 * Holds typed references to the phone_otp_fragment views: six EditText squares, the resend and
 * verify buttons, the title and the expiry labels. It also holds two variables, an auth state and
 * the fragment that handles clicks. Every static factory resolves to inflateInternal or bind with
 * R.layout.phone_otp_fragment, and the overloads without a component argument forward the default
 * DataBindingComponent. A concrete subclass implements setState and setCallback and passes the
 * located views into the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import auth.PhoneAuthState;

import com.ixvarel.R;
import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment;
import com.google.android.material.button.MaterialButton;

public abstract class PhoneOtpFragmentBinding extends ViewDataBinding {
  /**
   * Set through setState; the subclass only stores it and schedules no rebind, so no view is
   * updated from it by this binding.
   */
  public PhoneAuthState mState;

  /**
   * Read at click time by the subclass for both buttons; while it is null, both clicks are
   * ignored.
   */
  public PhoneOtpFragment mCallback;

  public final TextView expireTimeTxt;

  public final TextView labelExpireTxt;

  public final LinearLayout otpLayout;

  public final MaterialButton resendCodeBtn;

  public final EditText square1;

  public final EditText square2;

  public final EditText square3;

  public final EditText square4;

  public final EditText square5;

  public final EditText square6;

  public final TextView titleTv;

  public final MaterialButton verifyOtpBtn;

  /**
   * The subclass passes these views from its bindings array by fixed index, so the parameter order
   * and that mapping must change together.
   */
  public PhoneOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expireTimeTxt, TextView labelExpireTxt, LinearLayout otpLayout,
      MaterialButton resendCodeBtn, EditText square1, EditText square2, EditText square3,
      EditText square4, EditText square5, EditText square6, TextView titleTv,
      MaterialButton verifyOtpBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expireTimeTxt = expireTimeTxt;
    this.labelExpireTxt = labelExpireTxt;
    this.otpLayout = otpLayout;
    this.resendCodeBtn = resendCodeBtn;
    this.square1 = square1;
    this.square2 = square2;
    this.square3 = square3;
    this.square4 = square4;
    this.square5 = square5;
    this.square6 = square6;
    this.titleTv = titleTv;
    this.verifyOtpBtn = verifyOtpBtn;
  }

  /**
   * Variable id 8 in setVariable routes here.
   */
  public abstract void setState(PhoneAuthState state);

  public PhoneAuthState getState() {
    return mState;
  }

  /**
   * Variable id 1 in setVariable routes here; the implementation also sets a dirty bit and
   * requests a rebind.
   */
  public abstract void setCallback(PhoneOtpFragment callback);

  public PhoneOtpFragment getCallback() {
    return mCallback;
  }

  public static PhoneOtpFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument form, which uses a null parent and attachToRoot false, so the
   * caller attaches the root view itself.
   */
  public static PhoneOtpFragmentBinding inflate(LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  public static PhoneOtpFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PhoneOtpFragmentBinding>inflateInternal(inflater, R.layout.phone_otp_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static PhoneOtpFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PhoneOtpFragmentBinding>inflateInternal(inflater, R.layout.phone_otp_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated phone_otp_fragment layout; the result is cast to this
   * type.
   */
  public static PhoneOtpFragmentBinding bind(View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static PhoneOtpFragmentBinding bind(View view, Object component) {
    return (PhoneOtpFragmentBinding)bind(component, view, R.layout.phone_otp_fragment);
  }
}
