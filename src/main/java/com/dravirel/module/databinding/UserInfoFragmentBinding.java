/*
 * Exposes the views of the user info form as public final fields, plus the binding of its included
 * progress layout. Callers get an instance through inflate or bind. Each overload without a
 * component looks up DataBindingUtil's default component and delegates to the deprecated overload
 * that takes one. Those overloads always pass the user_info_fragment layout id to ViewDataBinding,
 * so the returned object's concrete type is decided there and then cast to this class.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class UserInfoFragmentBinding extends ViewDataBinding {
    public final CountryCodePicker ccp;
    public final CheckBox checkbox;
    public final Button confirmButton;
    public final EditText emailField;
    public final EditText nameField;
    public final CheckBox optInCheck;
    public final RelativeLayout optInLayout;
    public final TextView optInText;
    public final RelativeLayout phoneField;
    public final EditText phoneNumberField;
    /**
     * This is a nested binding, not a view; its own root and views belong to the included progress
     * layout.
     */
    public final ProgressLayoutBinding progressBar;
    public final RelativeLayout termsLayout;
    public final TextView termsText;
    public final RelativeLayout titleLayout;
    public final TextView titleText;

    /**
     * Only stores the references the subclass resolved from the layout. _localFieldCount is the
     * number of observable slots the superclass reserves.
     */
    public UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CountryCodePicker ccp, CheckBox checkbox, Button confirmButton, EditText emailField,
        EditText nameField, CheckBox optInCheck, RelativeLayout optInLayout, TextView optInText,
        RelativeLayout phoneField, EditText phoneNumberField, ProgressLayoutBinding progressBar,
        RelativeLayout termsLayout, TextView termsText, RelativeLayout titleLayout,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccp = ccp;
        this.checkbox = checkbox;
        this.confirmButton = confirmButton;
        this.emailField = emailField;
        this.nameField = nameField;
        this.optInCheck = optInCheck;
        this.optInLayout = optInLayout;
        this.optInText = optInText;
        this.phoneField = phoneField;
        this.phoneNumberField = phoneNumberField;
        this.progressBar = progressBar;
        this.termsLayout = termsLayout;
        this.termsText = termsText;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view itself.
     */
    public static UserInfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    @Deprecated
    public static UserInfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        return (UserInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view starts detached and without
     * parent-derived layout params.
     */
    public static UserInfoFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    @Deprecated
    public static UserInfoFragmentBinding inflate(LayoutInflater inflater, Object component)
    {
        return (UserInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_info_fragment, null, false, component);
    }

    /**
     * Use this on a view already inflated from user_info_fragment; the cast assumes the binding
     * found for that layout is of this type.
     */
    public static UserInfoFragmentBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    @Deprecated
    public static UserInfoFragmentBinding bind(View view, Object component)
    {
        // Passes the layout id explicitly so ViewDataBinding knows which binding class to build
        // for the view.
        return (UserInfoFragmentBinding)ViewDataBinding.bind(component, view, R.layout.user_info_fragment);
    }
}
