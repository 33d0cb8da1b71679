/*
 * Exposes the views of the fragment_account_info layout as public final fields, so screen code can
 * reach them without id lookups. No binding variables are declared, so the class carries views
 * only and has no setters or getters. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which either inflates the layout or binds an existing view tree. It then
 * returns a concrete subclass that fills the thirteen fields through the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class FragmentAccountInfoBinding extends ViewDataBinding {
  public final TextView birthdateField;

  /**
   * Typed as the third-party CountryCodePicker widget rather than a platform view, so using it
   * needs that library on the classpath.
   */
  public final CountryCodePicker ccp;

  public final Button confirmButton;

  public final EditText emailField;

  public final TextView genderField;

  public final EditText nameField;

  /**
   * phoneField is held as a ConstraintLayout container, while phoneNumberField is the EditText
   * that takes the typed digits.
   */
  public final ConstraintLayout phoneField;

  public final LinearLayout phoneLayout;

  public final EditText phoneNumberField;

  public final TextView textViewFullName;

  public final TextView textViewMobile;

  public final RelativeLayout titleLayout;

  public final TextView titleText;

  public FragmentAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdateField, CountryCodePicker ccp, Button confirmButton, EditText emailField,
      TextView genderField, EditText nameField, ConstraintLayout phoneField,
      LinearLayout phoneLayout, EditText phoneNumberField, TextView textViewFullName,
      TextView textViewMobile, RelativeLayout titleLayout, TextView titleText) {
    // _localFieldCount tells the base class how many observable fields to watch; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateField = birthdateField;
    this.ccp = ccp;
    this.confirmButton = confirmButton;
    this.emailField = emailField;
    this.genderField = genderField;
    this.nameField = nameField;
    this.phoneField = phoneField;
    this.phoneLayout = phoneLayout;
    this.phoneNumberField = phoneNumberField;
    this.textViewFullName = textViewFullName;
    this.textViewMobile = textViewMobile;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public static FragmentAccountInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A null component selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentAccountInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, root supplies layout parameters but the new
    // view is not added to it.
    return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, root, attachToRoot, component);
  }

  public static FragmentAccountInfoBinding inflate(LayoutInflater inflater) {
    // This resolves to the (LayoutInflater, Object) overload, giving no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentAccountInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, null, false, component);
  }

  public static FragmentAccountInfoBinding bind(View view) {
    // This resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAccountInfoBinding bind(View view, Object component) {
    return (FragmentAccountInfoBinding)bind(component, view, R.layout.fragment_account_info);
  }
}
