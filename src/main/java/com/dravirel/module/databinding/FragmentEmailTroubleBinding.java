/*
 * Declares the view fields of fragment_email_trouble and the EmailTroubleFragment callback, plus
 * static inflate and bind entry points. Inflation always ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_email_trouble, and binding ends in ViewDataBinding.bind. The concrete
 * subclass supplies the four views and implements setCallback.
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

public abstract class FragmentEmailTroubleBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView cancelImg;

    /**
     * The only view here that the subclass gives a click listener; that listener disables it on
     * click.
     */
    @NonNull
    public final android.widget.Button emailResendBtn;

    @NonNull
    public final android.widget.TextView troubleDescriptionTxt;

    @NonNull
    public final android.widget.TextView troubleTxt;

    /**
     * Null until setCallback runs; the subclass reads it at click time.
     */
    @Bindable
    public com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment mCallback;

    /**
     * Assigns views the subclass has already resolved; the fields are final.
     */
    public FragmentEmailTroubleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.utils.widget.ImageFilterView cancelImg, android.widget.Button emailResendBtn, android.widget.TextView troubleDescriptionTxt
        , android.widget.TextView troubleTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelImg = cancelImg;
        this.emailResendBtn = emailResendBtn;
        this.troubleDescriptionTxt = troubleDescriptionTxt;
        this.troubleTxt = troubleTxt;
    }

    /**
     * Implementations store the fragment and schedule a rebind.
     */
    public abstract void setCallback(@Nullable com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment callback);

    @Nullable
    public com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment getCallback() {
        return mCallback;
    }

    @NonNull
    public static FragmentEmailTroubleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentEmailTroubleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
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
    public static FragmentEmailTroubleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on fragment_email_trouble mapping to this binding type.
        return (FragmentEmailTroubleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_trouble, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
     *              or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static FragmentEmailTroubleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEmailTroubleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_trouble, null, false, component);
    }

    /**
     * The view must be the root of fragment_email_trouble.
     */
    public static FragmentEmailTroubleBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#bind(View)}.
     */
    @Deprecated
    public static FragmentEmailTroubleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the component, view and layout id on to ViewDataBinding.bind.
        return (FragmentEmailTroubleBinding)bind(component, view, R.layout.fragment_email_trouble);
    }
}
