/*
 * Abstract base that gives a fragment a Hilt-aware context and runs its member injection once,
 * when it attaches. Whichever onAttach overload runs first wraps the host context and then calls
 * inject, which casts the result of generatedComponent to the recent-orders entry point.
 * getContext and the inflater from onGetLayoutInflater both hand out wrapped contexts, so lookups
 * made through them see this fragment's component. componentContext and injected are the state
 * shared by these calls, and this class sets each of them at most once per instance.
 */
package com.dravirel.module.presentation.order.recent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.order.state.RecentOrdersEntryPoint;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltRecentOrdersFragment extends MainFragment
{

    // Context wrapper for Hilt to use
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Guards inject so that a second onAttach call, or the other overload running for the same
     * attach, does not repeat injection.
     */
    public boolean injected = false;

    public HiltRecentOrdersFragment(FragmentTypes type) {
        super(type);
    }

    @Override
    public final Context getContext() {
        // Before attach, with neither a host context nor a wrapper, callers get null instead of a
        // wrapper around null; once a wrapper exists it is still returned after the host context
        // is gone.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Wraps the host context only the first time; later calls keep that wrapper, so getContext
     * returns the same object every time.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public final void inject(){
        if(!injected){
            // Set before the entry point is looked up, so the body runs at most once even if a
            // later step throws.
            injected = true;
            RecentOrdersEntryPoint entryPoint = (RecentOrdersEntryPoint) generatedComponent();
            // Fails fast when the subclass is not the injected fragment type
            RecentOrdersFragment fragment = (RecentOrdersFragment) this;
            entryPoint.injectRecentOrders();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on every call instead of reusing
        // componentContext, so views inflated with it get a context tied to this fragment.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach componentContext is still null and the check passes; after that,
        // attaching to a different activity than the one inside the existing wrapper fails with
        // this message.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
