/*
 * Base fragment that connects CreateDravirelFragment to Hilt. When attached, through either the
 * Context or the Activity overload, it wraps the host context in a Hilt fragment context wrapper
 * and then performs member injection via the generated component. The wrapped context is what
 * getContext returns, and layout inflation also runs through a Hilt wrapper. Both the wrapper and
 * the injection are guarded so they happen once per instance, and the Activity overload verifies
 * that a second attach comes from the same activity.
 */
package com.dravirel.module.presentation.address.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import app.address.events.CompletionCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltCreateDravirelFragment extends MainFragment {
    /**
     * Declared as a plain ContextWrapper, but it only ever holds a FragmentContextWrapper. It
     * stays null until the fragment has a host.
     */
    private ContextWrapper componentContext;
    private boolean injected = false;

    public HiltCreateDravirelFragment(FragmentTypes types) {
        super(types);
    }

    @Override
    public final Context getContext() {
        // Null only while neither a host context nor a wrapper exists. From first attach on,
        // callers get the cached wrapper, even after detach.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // Reads super.getContext(), because this class's getContext would call back into this
        // method.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Member injection runs only once per fragment instance
    @Override
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // generatedComponent must yield a CompletionCallback, or the cast throws.
            CompletionCallback component = (CompletionCallback) generatedComponent();
            // This cast fails unless the concrete subclass is a CreateDravirelFragment.
            CreateDravirelFragment fragment = (CreateDravirelFragment) this;
            component.injectCreateDravirelFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super first so that super.getContext() is non-null when initComponentContext wraps it;
        // injectFragment then runs against the ready wrapper.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps super's inflater in a new Hilt wrapper on each call instead of using the cached
        // componentContext.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check is true on first attach, when the wrapper is still null, and when the
        // wrapper's activity matches. A different activity, as with a kept fragment after
        // recreation, causes IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
