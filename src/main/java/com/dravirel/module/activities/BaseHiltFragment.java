/*
 * Fragment base that lazily wraps its host context with Hilt's FragmentComponentManager and
 * injects itself through the generated FragmentComponent. Both onAttach overloads build the
 * wrapper first and then inject. getContext hands out the wrapper and creates it on first need.
 */
package com.dravirel.module.activities;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import ui.share.FragmentComponent;

public abstract class BaseHiltFragment extends MainFragment {

    public ContextWrapper contextWrapper;
    public boolean injected = false;


    public BaseHiltFragment(FragmentTypes fragmentType) {
        super(fragmentType);
    }

    @Override
    public final Context getContext() {
        // Returns null only before any attach; once the wrapper exists it is returned even after
        // the parent context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper, so it stays tied to the first parent
        // context.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
        }
    }

    // Runs the injection only once, on the first attach.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The cast requires this fragment to be a MyPaymentMethodsFragment; any other subclass
            // throws ClassCastException here.
            MyPaymentMethodsFragment fragment = (MyPaymentMethodsFragment) this;
            component.injectMyPaymentMethodsFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater's context on every call, so inflated views get
        // the Hilt-wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        initContextWrapper();
        inject();
    }
}
