/*
 * Connects the phone OTP fragment to Hilt. It builds a fragment-scoped context wrapper around the
 * host context once per instance and triggers injection only on the first attach. Both onAttach
 * overloads run the base attach first, then the wrapper, then injection. The Activity overload
 * also throws if the fragment is re-attached to a different activity than its wrapper's.
 * getContext and onGetLayoutInflater return wrapped contexts.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import otpentry.PhoneOtpFragmentEntryPoint;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PhoneOtpFragment extends BaseFragment {

    /**
     * Lazily created and then fixed; its activity is the reference for the re-attach check.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper6;
    /**
     * Set to true before the injector is called, so injection happens once even across repeated
     * onAttach calls.
     */
    public boolean injected6;

    public Hilt_PhoneOtpFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
        this.injected6 = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach, when there is neither a base context nor a
        // wrapper.
        if (super.getContext() == null && this.contextWrapper6 == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper6;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper6 == null) {
            Context context = super.getContext();
            // Depends on a non-null base context, which the callers ensure.
            this.contextWrapper6 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void injectOnce() {
        if (!this.injected6) {
            this.injected6 = true;
            // The component must implement this entry point interface for the cast to succeed.
            PhoneOtpFragmentEntryPoint entryPoint = (PhoneOtpFragmentEntryPoint) generatedComponent();
            // Only verifies the concrete fragment type; the injector takes no argument
            PhoneOtpFragment fragment = (PhoneOtpFragment) this;
            entryPoint.injectPhoneOtpFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater's context is wrapped freshly on each call, not via contextWrapper6, so
        // inflated views get a fragment-scoped context.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper6;
        // An existing wrapper whose activity differs from the new host sets sameActivity to false,
        // and checkState then throws IllegalStateException.
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both calls are no-ops after the first successful attach.
        ensureContextWrapper();
        injectOnce();
    }
}
