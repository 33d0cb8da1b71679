/*
 * Connects the email-trouble fragment to Hilt. It keeps a single fragment-scoped context wrapper
 * around the host context and performs injection once per instance. On either onAttach overload it
 * runs the base attach, creates the wrapper if missing, then injects. The Activity overload
 * additionally rejects being attached to a second, different activity. Callers of getContext and
 * inflated views receive the wrapped context, not the host directly.
 */
package com.dravirel.module.feature_authentication.presentation.email_auth.trouble;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import troubleentry.EmailTroubleFragment_GeneratedInjector;

public abstract class Hilt_EmailTroubleFragment extends BaseFragment {

    /**
     * Guards injectOnce; it is set before the injector is called, so repeated attaches inject at
     * most once.
     */
    public boolean injected4;
    /**
     * Created from the host context on first need and never replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper4;

    public Hilt_EmailTroubleFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
        this.injected4 = false;
    }

    @Override
    public final Context getContext() {
        // Without a host and without a wrapper there is nothing to wrap, so null is returned
        // instead of creating one.
        if (super.getContext() == null && this.contextWrapper4 == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper4;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper4 == null) {
            Context context = super.getContext();
            // Needs super.getContext() to be non-null, which holds after super.onAttach or behind
            // the guard in getContext.
            this.contextWrapper4 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void injectOnce() {
        if (!this.injected4) {
            this.injected4 = true;
            // generatedComponent must return an object implementing this interface, or the cast
            // fails with ClassCastException.
            EmailTroubleFragment_GeneratedInjector entryPoint = (EmailTroubleFragment_GeneratedInjector) generatedComponent();
            // Only verifies the concrete fragment type; the injector takes no argument
            EmailTroubleFragment fragment = (EmailTroubleFragment) this;
            entryPoint.injectEmailTroubleFragment();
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
        // Each call wraps the inflater from the base fragment anew, independently of
        // contextWrapper4, so inflated views see a fragment-scoped context.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper4;
        boolean sameActivity = true;
        // Example: wrapper made while hosted by activity A, then attached to B: findActivity
        // yields A, which is not B, so the state check fails.
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Only the first attach does work here; later ones find both the wrapper and the flag
        // already set.
        ensureContextWrapper();
        injectOnce();
    }
}
