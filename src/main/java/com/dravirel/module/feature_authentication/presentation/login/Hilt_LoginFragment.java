/*
 * Connects the login fragment to Hilt by wrapping the host context in a fragment-scoped wrapper
 * and injecting the fragment instance from the component on first attach. Both onAttach overloads
 * call the base first, then build the wrapper, then inject. The Activity overload also checks that
 * an existing wrapper belongs to the same activity. getContext and onGetLayoutInflater hand out
 * wrapped contexts.
 */
package com.dravirel.module.feature_authentication.presentation.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import loginentry.LoginFragmentEntryPoint;

public abstract class Hilt_LoginFragment extends BaseFragment {

    /**
     * One wrapper per instance, created lazily from the host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper5;
    /**
     * Prevents a second injection when both onAttach overloads, or a later re-attach, reach
     * injectOnce.
     */
    public boolean injected5;

    public Hilt_LoginFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
        this.injected5 = false;
    }

    @Override
    public final Context getContext() {
        // Null only when no host context exists and no wrapper was built earlier.
        if (super.getContext() == null && this.contextWrapper5 == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper5;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper5 == null) {
            Context context = super.getContext();
            // Runs after super.onAttach, or after getContext confirms a host context exists, so
            // the wrapped context is present.
            this.contextWrapper5 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void injectOnce() {
        if (!this.injected5) {
            // The flag is set first, and the injector then receives this instance cast to
            // LoginFragment; a subclass of another type would throw ClassCastException.
            this.injected5 = true;
            ((LoginFragmentEntryPoint) generatedComponent()).injectLoginFragment((LoginFragment) this);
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
        // A new wrapper is built around the base inflater's context on every call, separate from
        // contextWrapper5.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper5;
        // If the wrapper was created under another activity, this makes the check below throw
        // IllegalStateException.
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // These calls do nothing if a previous attach to the same activity already ran them.
        ensureContextWrapper();
        injectOnce();
    }
}
