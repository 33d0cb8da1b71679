/*
 * Abstract base for the search fragment that ties it to Hilt: it wraps the fragment's context
 * through FragmentComponentManager and injects its members on attach. Both onAttach overloads run
 * initContextWrapper then inject. The cached contextWrapper and the injected flag turn whichever
 * call comes second into a no-op. getContext and onGetLayoutInflater hand out wrapped contexts
 * instead of the raw host one.
 */
package com.dravirel.module.presentation.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import searchdi.SearchFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class HiltSearchFragment extends MainFragment {
    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltSearchFragment(FragmentTypes fragType) {
        super(fragType);
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only when nothing was ever attached. Once the wrapper exists it is returned
        // even if the base context has since gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the injector call, so whichever onAttach overload runs second
            // skips injection.
            injected = true;
            SearchFragment_GeneratedInjector searchFragment = (SearchFragment_GeneratedInjector) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            searchFragment.inject();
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
        // A new wrapper is built around the inflater on each call, separate from the cached
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);ContextWrapper viewComponentManager = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // as when the instance was kept and reattached elsewhere. The first attach always passes
        // because the wrapper is still null.
        Preconditions.checkState(
                viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
