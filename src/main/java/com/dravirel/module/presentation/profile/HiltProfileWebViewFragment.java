/*
 * Abstract base for the profile web view fragment that wraps the host context for Hilt and injects
 * the fragment once when it attaches. Both onAttach overloads build the wrapper through
 * initComponentContext before inject, which casts generatedComponent to the web view entry point
 * and calls it. getContext then returns the cached wrapper, and onGetLayoutInflater gives inflated
 * views their own wrapped context. componentContext and injected carry state between these
 * lifecycle calls and are never cleared here.
 */
package com.dravirel.module.presentation.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.profile.ui.ProfileWebViewEntryPoint;

import dagger.hilt.internal.Preconditions;

public abstract class HiltProfileWebViewFragment extends MainFragment {

    public ContextWrapper componentContext;
    /**
     * Ensures injectWebView is reached only once, even when both onAttach overloads run or the
     * fragment attaches again.
     */
    public boolean injected = false;

    public HiltProfileWebViewFragment(FragmentTypes type) {
        super(type);
    }

    @Override
    public final Context getContext() {
        // Only the case of no host context and no cached wrapper yields null; a wrapper built
        // earlier is still returned after detach.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // The wrapper is built from the host context on the first call; later calls leave it as
        // is.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public final void inject(){
        if(!injected){
            // Set before the lookup, so the injection step is never attempted twice, even after a
            // failure.
            injected = true;
            ProfileWebViewEntryPoint entryPoint = (ProfileWebViewEntryPoint) generatedComponent();
            // Fails fast when the subclass is not the injected fragment type
            ProfileWebViewFragment fragment = (ProfileWebViewFragment) this;
            entryPoint.injectWebView();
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
        // Wraps the inflater in a fresh Hilt context each time instead of reusing
        // componentContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must use the activity the existing wrapper was built on; a first attach
        // passes because no wrapper exists yet.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
