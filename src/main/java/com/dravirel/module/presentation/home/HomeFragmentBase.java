/*
 * Connects a home fragment to Hilt. On the first attach it wraps the host context in a wrapper
 * bound to this fragment. It then passes the fragment, once, to the refresh method of the
 * generated component. getContext and onGetLayoutInflater both go through that wrapper, so context
 * lookups and inflated views see the fragment's component. Both onAttach overloads share
 * componentContext and injected, and each builds the wrapper before injecting.
 */
package com.dravirel.module.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.home.HomeRefreshListener;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HomeFragmentBase extends MainFragment {
    public ContextWrapper componentContext;
    public boolean injected;

    public HomeFragmentBase(FragmentTypes fragmentType) {
        super(fragmentType);
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with no wrapper ever built; once built, the wrapper is
        // returned even after detach.
        if(super.getContext() == null && componentContext == null) {
            return null;
        } else{
            initComponentContext();
            return componentContext;
        }
    }

    public final void initComponentContext() {
        // Builds the wrapper at most once; later calls reuse the same instance.
        if(componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void injectFragment() {
        // The flag is set before the component call, so a repeated attach never runs the refresh
        // again.
        if(!injected) {
            this.injected = true;
            // The component must implement HomeRefreshListener, or this cast throws
            // ClassCastException.
            HomeRefreshListener homeRefreshListener = (HomeRefreshListener) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            homeRefreshListener.refresh(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the parent inflater's context with this fragment, so inflated views resolve
        // against the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example when the fragment is reattached after its activity was recreated.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initComponentContext();
        injectFragment();
    }

}
