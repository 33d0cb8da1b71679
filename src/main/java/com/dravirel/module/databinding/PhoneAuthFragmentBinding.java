/*
 * Holds typed references to the views of the phone_auth_fragment layout, plus the fragment that
 * handles the verify click, so callers avoid repeated view lookups. Every static inflate and bind
 * factory resolves to ViewDataBinding's inflateInternal or bind with R.layout.phone_auth_fragment,
 * so the layout is fixed here. The overloads without a component argument fetch the default
 * DataBindingComponent and forward it. A concrete subclass implements setCallback and passes the
 * already-located views into the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvarel.R;
import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class PhoneAuthFragmentBinding extends ViewDataBinding {
  /**
   * Read at click time by the subclass's handler; while it is null, a click on the verify button
   * does nothing.
   */
  public PhoneAuthFragment mCallback;

  public final ConstraintLayout rootLayout;

  public final TextInputEditText phoneTie;

  public final TextInputLayout phoneTil;

  public final MaterialButton verifyPhoneBtn;

  public final CountryCodePicker ccp;

  public final TextView label;

  public final TextView labelPhone;

  /**
   * The subclass pulls these views out of its bindings array by fixed index, so reordering the
   * parameters means changing that index mapping too; _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  public PhoneAuthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, TextView label, TextView labelPhone, TextInputEditText phoneTie,
      TextInputLayout phoneTil, ConstraintLayout rootLayout, MaterialButton verifyPhoneBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.label = label;
    this.labelPhone = labelPhone;
    this.phoneTie = phoneTie;
    this.phoneTil = phoneTil;
    this.rootLayout = rootLayout;
    this.verifyPhoneBtn = verifyPhoneBtn;
  }

  /**
   * The implementation stores the fragment, sets a dirty bit, notifies property id 1 and requests
   * a rebind.
   */
  public abstract void setCallback(PhoneAuthFragment callback);

  public PhoneAuthFragment getCallback() {
    return mCallback;
  }

  public static PhoneAuthFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument form, which inflates with a null parent and attachToRoot false,
   * so the result is not attached and the caller must add its root view.
   */
  public static PhoneAuthFragmentBinding inflate(LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  public static PhoneAuthFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PhoneAuthFragmentBinding>inflateInternal(inflater, R.layout.phone_auth_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static PhoneAuthFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PhoneAuthFragmentBinding>inflateInternal(inflater, R.layout.phone_auth_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated phone_auth_fragment layout; the result is cast to
   * this type.
   */
  public static PhoneAuthFragmentBinding bind(View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static PhoneAuthFragmentBinding bind(View view, Object component) {
    return (PhoneAuthFragmentBinding)bind(component, view, R.layout.phone_auth_fragment);
  }
}
