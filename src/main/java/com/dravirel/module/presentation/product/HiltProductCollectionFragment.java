/*
 * Abstract base for the product collection fragment that supplies a Hilt context wrapper and
 * injects the fragment once when it attaches. Both onAttach overloads call initComponentContext
 * and then inject, so the wrapper exists before injection and a second call does nothing. inject
 * casts generatedComponent to the product-collection entry point and then calls it. getContext and
 * onGetLayoutInflater both expose wrapped contexts to code that runs later.
 */
package com.dravirel.module.presentation.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import app.product.sheets.ProductCollectionEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class HiltProductCollectionFragment extends MainFragment {

    public ContextWrapper componentContext;
    /**
     * Set by the first inject call and never cleared in this class, which keeps injection to a
     * single run per instance.
     */
    public boolean injected = false;

    public HiltProductCollectionFragment(FragmentTypes type) {
        super(type);
    }

    @Override
    public final Context getContext() {
        // Null is returned only before any host context or wrapper exists; after that the cached
        // wrapper is returned even if the host context is null again.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Builds the wrapper once from the host context; later callers reuse it.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public final void inject(){
        if(!injected){
            // Set ahead of the lookup so the method has no effect after its first call, even if
            // that call threw.
            injected = true;
            ProductCollectionEntryPoint entryPoint = (ProductCollectionEntryPoint) generatedComponent();
            // Fails fast when the subclass is not the injected fragment type
            ProductCollectionFragment fragment = (ProductCollectionFragment) this;
            entryPoint.injectProductCollection();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a new Hilt context on each call rather than reusing
        // componentContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no wrapper yet the check passes; with one, the new activity must be the same one
        // found inside the wrapper, or the call fails with this message.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();

        inject();
    }
}
