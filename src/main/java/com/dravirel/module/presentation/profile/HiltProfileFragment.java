/*
 * Abstract base for the profile fragment that gives it a Hilt context wrapper and runs its
 * one-time setup on attach. Both onAttach overloads wrap the host context first and then call
 * inject, which casts generatedComponent to ProfileUpdateListener and calls update. getContext
 * returns the cached wrapper, and onGetLayoutInflater wraps a new one around the inflater. The
 * injected flag and componentContext are set once and shared by these calls.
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

import app.profile.ui.ProfileUpdateListener;

import dagger.hilt.internal.Preconditions;

public abstract class HiltProfileFragment extends MainFragment {

    public ContextWrapper componentContext;
    /**
     * Marks that inject has already run, so update is reached once per instance no matter how many
     * times the fragment attaches.
     */
    public boolean injected = false;

    public HiltProfileFragment(FragmentTypes type) {
        super(type);
    }

    @Override
    public final Context getContext() {
        // Null comes back only while the host context and the wrapper are both missing; once
        // built, the wrapper is returned even after detach.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Wraps only when no wrapper is cached yet, so every caller shares one wrapper.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public final void inject(){
        if(!injected){
            // Set first, so the rest of the body runs at most once, even if a later step throws.
            injected = true;
            ProfileUpdateListener entryPoint = (ProfileUpdateListener) generatedComponent();
            // Fails fast when the subclass is not the injected fragment type
            ProfileFragment fragment = (ProfileFragment) this;
            entryPoint.update();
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
        // A new wrapper is created around the inflater on each call, separate from
        // componentContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists; a later attach must name the same
        // activity found inside the wrapper, or it fails with this message.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
