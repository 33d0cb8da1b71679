/*
 * Connects the email-success fragment to Hilt. It creates one fragment-scoped context wrapper
 * around the host context and triggers injection once per instance from the component. Each
 * onAttach overload calls the base attach first, then ensures the wrapper, then injects. The
 * Activity overload also refuses re-attachment to a different activity than the one the existing
 * wrapper belongs to. getContext and onGetLayoutInflater expose wrapped contexts to callers and
 * inflated views.
 */
package com.dravirel.module.feature_authentication.presentation.email_auth.success;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import successentry.EmailSuccessFragment_GeneratedInjector;

public abstract class Hilt_EmailSuccessFragment extends BaseFragment {

    /**
     * Flips to true before injection starts, so the second onAttach overload, or a re-attach, does
     * not inject again.
     */
    public boolean injected3;
    /**
     * Null until the first attach or getContext call with a host present, then reused for the life
     * of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper3;

    public Hilt_EmailSuccessFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
        this.injected3 = false;
    }

    @Override
    public final Context getContext() {
        // The null check covers calls made before any attach; otherwise this lazily creates the
        // wrapper.
        if (super.getContext() == null && this.contextWrapper3 == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper3;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper3 == null) {
            Context context = super.getContext();
            // Reads the base host context, which is only non-null once the fragment is attached.
            this.contextWrapper3 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void injectOnce() {
        if (!this.injected3) {
            this.injected3 = true;
            // The cast needs the component to implement this injector interface; otherwise a
            // ClassCastException stops injection.
            EmailSuccessFragment_GeneratedInjector entryPoint = (EmailSuccessFragment_GeneratedInjector) generatedComponent();
            // Only verifies the concrete fragment type; the injector takes no argument
            EmailSuccessFragment fragment = (EmailSuccessFragment) this;
            entryPoint.injectEmailSuccessFragment();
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
        // Rewraps the base inflater's context on each call instead of reusing contextWrapper3, so
        // inflated views get a fragment-scoped context.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper3;
        boolean sameActivity = true;
        // A wrapper created under one activity but an attach from another makes this false, and
        // the checkState below throws IllegalStateException.
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Idempotent here: both calls return early if the first attach already set them up.
        ensureContextWrapper();
        injectOnce();
    }
}
