/*
 * Connects the phone-number entry fragment to Hilt. It wraps the host context in a fragment-scoped
 * wrapper and injects the fragment instance from the component the first time it is attached. Each
 * onAttach overload calls the base first, then the wrapper, then injection. The Activity overload
 * also rejects a host activity that differs from the existing wrapper's. getContext and
 * onGetLayoutInflater supply wrapped contexts.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.state.PhoneAuthFragmentEntryPoint;

public abstract class Hilt_PhoneAuthFragment extends BaseFragment {

    /**
     * Created from the host context on first need and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper7;
    /**
     * Makes injectOnce idempotent; it is set before the injector runs.
     */
    public boolean injected7;

    public Hilt_PhoneAuthFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
        this.injected7 = false;
    }

    @Override
    public final Context getContext() {
        // This guard avoids wrapping a null context before any attach.
        if (super.getContext() == null && this.contextWrapper7 == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper7;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper7 == null) {
            Context context = super.getContext();
            // Requires super.getContext() to be non-null at this point.
            this.contextWrapper7 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void injectOnce() {
        if (!this.injected7) {
            // The injector gets this instance cast to PhoneAuthFragment; the cast throws
            // ClassCastException if the subclass is of another type.
            this.injected7 = true;
            ((PhoneAuthFragmentEntryPoint) generatedComponent()).injectPhoneAuthFragment((PhoneAuthFragment) this);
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
        // Wraps the base inflater's context anew on every call, apart from contextWrapper7.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper7;
        // Example: the wrapper was built under activity A and the fragment is now attached to B,
        // so the state check below throws.
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // After the first attach, both calls return without doing anything.
        ensureContextWrapper();
        injectOnce();
    }
}
