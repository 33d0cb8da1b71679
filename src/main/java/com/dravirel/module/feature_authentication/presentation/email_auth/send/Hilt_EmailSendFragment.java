/*
 * Connects the email-send fragment to Hilt by wrapping its host context in a fragment-scoped
 * wrapper and injecting the concrete fragment from the component when it is first attached. Both
 * onAttach overloads run the same steps in the same order: base attach, then the wrapper, then
 * injection. That order means the wrapper is always built from a live host context. getContext and
 * onGetLayoutInflater return wrapped contexts rather than the raw host.
 */
package com.dravirel.module.feature_authentication.presentation.email_auth.send;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import sendentry.EmailSendFragmentEntryPoint;

public abstract class Hilt_EmailSendFragment extends BaseFragment {

    /**
     * Set before the injector runs, so a later onAttach call on the same instance skips injection.
     */
    public boolean injected2;
    /**
     * Built lazily once per instance and kept afterwards; onAttach(Activity) checks that later
     * hosts belong to the activity it wraps.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;

    public Hilt_EmailSendFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
        this.injected2 = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only before any attach, when there is neither a host context nor a wrapper;
        // once a wrapper exists it is returned even after the host is gone.
        if (super.getContext() == null && this.contextWrapper2 == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper2;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper2 == null) {
            Context context = super.getContext();
            // Wraps the base context, so it must run after super.onAttach has set that context.
            this.contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void injectOnce() {
        if (!this.injected2) {
            this.injected2 = true;
            // The component from generatedComponent must implement this entry point, or the cast
            // throws ClassCastException.
            EmailSendFragmentEntryPoint entryPoint = (EmailSendFragmentEntryPoint) generatedComponent();
            // Only verifies the concrete fragment type; the injector takes no argument
            EmailFragment fragment = (EmailFragment) this;
            entryPoint.injectEmailFragment();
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
        // contextWrapper2, so views inflated through it see a fragment-scoped context.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper2;
        boolean sameActivity = true;
        // Example: a retained fragment attached first to activity A and then to B still holds a
        // wrapper around A, so findActivity returns A and checkState throws IllegalStateException.
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On a repeat attach to the same activity, this call and injectOnce do nothing.
        ensureContextWrapper();
        injectOnce();
    }
}
