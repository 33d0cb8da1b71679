/*
 * Exposes the views of fragment_email_success plus the EmailSuccessFragment callback, with static
 * inflate and bind helpers. The three-argument and one-argument inflate both reach
 * ViewDataBinding.inflateInternal through the deprecated overloads, always with
 * R.layout.fragment_email_success. The bind helpers go through ViewDataBinding.bind. A concrete
 * subclass passes in the views and implements setCallback.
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

public abstract class FragmentEmailSuccessBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView cancelImg;

    @NonNull
    public final android.widget.TextView descriptionTxt;

    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView sentIconImg;

    @NonNull
    public final android.widget.TextView titleTxt;

    @NonNull
    public final com.google.android.material.button.MaterialButton troubleSigningInBtn;

    /**
     * Read by click handling at click time; it is null until setCallback supplies a fragment, and
     * while it is null the subclass ignores clicks.
     */
    @Bindable
    public com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment mCallback;

    /**
     * Stores the five views handed over by the subclass; they are final and never reassigned.
     */
    public FragmentEmailSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.utils.widget.ImageFilterView cancelImg, android.widget.TextView descriptionTxt, androidx.constraintlayout.utils.widget.ImageFilterView sentIconImg
        , android.widget.TextView titleTxt, com.google.android.material.button.MaterialButton troubleSigningInBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelImg = cancelImg;
        this.descriptionTxt = descriptionTxt;
        this.sentIconImg = sentIconImg;
        this.titleTxt = titleTxt;
        this.troubleSigningInBtn = troubleSigningInBtn;
    }

    /**
     * The subclass stores the fragment, flags it dirty and asks for a rebind.
     */
    public abstract void setCallback(@Nullable com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment callback);

    @Nullable
    public com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment getCallback() {
        return mCallback;
    }

    @NonNull
    public static FragmentEmailSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentEmailSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places the root view.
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
    public static FragmentEmailSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; the cast to this type relies on the
        // layout id mapping to this binding.
        return (FragmentEmailSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_success, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
     *              or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static FragmentEmailSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEmailSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_success, null, false, component);
    }

    /**
     * Only valid for a view that is the root of fragment_email_success.
     */
    public static FragmentEmailSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#bind(View)}.
     */
    @Deprecated
    public static FragmentEmailSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Hands the component, view and layout id to ViewDataBinding.bind and casts the result.
        return (FragmentEmailSuccessBinding)bind(component, view, R.layout.fragment_email_success);
    }
}
