/*
 * Abstract base for the settings fragment that supplies Hilt injection. Attaching wraps the base
 * context via FragmentComponentManager, caches it in contextWrapper and then injects through the
 * component from generatedComponent. Whichever onAttach overload runs, the wrapper comes first and
 * injection second. Repeat calls are skipped by the null check and the injected flag.
 */
package com.dravirel.module.presentation.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import settingdi.SettingsFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class HiltSettingsFragment extends MainFragment {
    /**
     * Stays null until the first attach, or the first getContext call that has a base context.
     * This class never resets it afterwards.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltSettingsFragment(FragmentTypes fragType) {
        super(fragType);
        injected = false;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * Needs a base context on its first run. From getContext that is ensured by the caller's
     * condition, and during onAttach the host context is already available.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SettingsFragment_GeneratedInjector auth = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            auth.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so layouts inflated for this fragment get Hilt's fragment
        // wrapper as their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager = contextWrapper;
        // Stops a retained instance from reattaching to a different activity. The check passes
        // when no wrapper exists yet or when the wrapper's activity is the one being attached.
        Preconditions.checkState(
                viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
