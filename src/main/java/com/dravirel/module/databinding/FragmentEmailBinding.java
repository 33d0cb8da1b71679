/*
 * Holds the views of the fragment_email layout and the EmailFragment callback, and offers static
 * inflate and bind entry points. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.fragment_email, and both bind overloads funnel
 * into ViewDataBinding.bind. The concrete subclass fills the view fields through the constructor
 * and implements setCallback.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class FragmentEmailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView cancelImg;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailTil;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emialTie;

    @NonNull
    public final com.google.android.material.button.MaterialButton sendEmailBtn;

    @NonNull
    public final android.widget.TextView titleTxt;

    @Bindable
    public com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment mCallback;

    /**
     * The view fields are final and assigned once here from views the subclass has already looked
     * up; none is replaced later.
     */
    public FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.utils.widget.ImageFilterView cancelImg, com.google.android.material.textfield.TextInputLayout emailTil, com.google.android.material.textfield.TextInputEditText emialTie
        , com.google.android.material.button.MaterialButton sendEmailBtn, android.widget.TextView titleTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelImg = cancelImg;
        this.emailTil = emailTil;
        this.emialTie = emialTie;
        this.sendEmailBtn = sendEmailBtn;
        this.titleTxt = titleTxt;
    }

    /**
     * Implementations store the fragment, mark the binding dirty and request a rebind.
     */
    public abstract void setCallback(@Nullable com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment callback);

    @Nullable
    public com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment getCallback() {
        return mCallback;
    }

    @NonNull
    public static FragmentEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes a null component to the four-argument overload, which does the actual inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Chains to the Object-component overload, which inflates with no parent and attachToRoot
        // false, so the caller must add the root view itself.
        return inflate(inflater, null);
    }


    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
     *              or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static FragmentEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the library maps fragment_email to a binding of this type.
        return (FragmentEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
     *              or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static FragmentEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_email layout.
     */
    public static FragmentEmailBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#bind(View)}.
     */
    @Deprecated
    public static FragmentEmailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the fragment_email layout id to get the concrete
        // binding, then casts it.
        return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
    }
}
