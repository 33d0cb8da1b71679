/*
 * Abstract base for the search page collection fragment that hooks it into Hilt. On attach it
 * builds one context wrapper with FragmentComponentManager, keeps it in contextWrapper, then
 * injects members through the component returned by generatedComponent. The two onAttach overloads
 * share that sequence. The null check in initContextWrapper and the injected flag make each step
 * happen at most once per instance.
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

import searchdi.SearchPageCollectionFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class HiltSearchPageCollectionFragment extends MainFragment {
    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltSearchPageCollectionFragment(FragmentTypes fragType) {
        super(fragType);
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach both are null and null is returned. Afterwards the wrapper is built on
        // demand from the base context, which this condition guarantees is present whenever the
        // wrapper is still missing.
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
            injected = true;
            // The cast throws ClassCastException if the component does not implement this injector
            // type.
            SearchPageCollectionFragment_GeneratedInjector searchFragment = (SearchPageCollectionFragment_GeneratedInjector) generatedComponent();
            SearchPageCollectionFragment fragment = (SearchPageCollectionFragment) this;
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
        // Views inflated through this inflater see a wrapper context linked to this fragment. The
        // wrapper is created fresh on each call rather than reused.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);ContextWrapper viewComponentManager = this.contextWrapper;
        // Guards against reuse across activities: with a wrapper from activity A, attaching to
        // activity B fails the check. A first attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
