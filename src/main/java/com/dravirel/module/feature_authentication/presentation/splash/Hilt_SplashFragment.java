/*
 * Connects the splash fragment to Hilt. It keeps one fragment-scoped wrapper around the host
 * context and performs injection once per instance. Both onAttach overloads run the base attach,
 * then ensure the wrapper, then inject. The Activity overload also throws when re-attached under a
 * different activity than the wrapper's. getContext and onGetLayoutInflater return wrapped
 * contexts rather than the host.
 */
package com.dravirel.module.feature_authentication.presentation.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import splash.SplashFragmentEntryPoint;

public abstract class Hilt_SplashFragment extends BaseFragment {

    /**
     * Null until first needed, then reused; its activity is compared on later attaches.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper8;
    /**
     * Set before injection so later onAttach calls skip it.
     */
    public boolean injected8;

    public Hilt_SplashFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
        this.injected8 = false;
    }

    @Override
    public final Context getContext() {
        // Null is returned only when neither a host context nor a wrapper exists.
        if (super.getContext() == null && this.contextWrapper8 == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper8;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper8 == null) {
            Context context = super.getContext();
            // The base context must already be set, which the onAttach order and the getContext
            // guard ensure.
            this.contextWrapper8 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void injectOnce() {
        if (!this.injected8) {
            this.injected8 = true;
            // The cast requires the component from generatedComponent to implement
            // SplashFragmentEntryPoint.
            SplashFragmentEntryPoint entryPoint = (SplashFragmentEntryPoint) generatedComponent();
            // Only verifies the concrete fragment type; the injector takes no argument
            SplashFragment fragment = (SplashFragment) this;
            entryPoint.injectSplashFragment();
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
        // A fresh wrapper around the inflater's own context is created on every call;
        // contextWrapper8 is neither read nor set here.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper8;
        // A mismatch between the wrapper's activity and the new host makes sameActivity false, and
        // checkState throws IllegalStateException.
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // These are no-ops once a first attach to the same activity has completed.
        injectOnce();
    }
}
