/*
 * Abstract base for the product fragment that replaces the host context with a Hilt wrapper and
 * performs injection once on attach. Each onAttach overload wraps the context first and then calls
 * inject, which casts generatedComponent to the product entry point and calls it. getContext hands
 * back the cached wrapper, and onGetLayoutInflater wraps its inflater for views. componentContext
 * and injected hold this state across the lifecycle and are never reset in this class.
 */
package com.dravirel.module.presentation.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import app.product.sheets.ProductEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class HiltProductFragment extends MainFragment {

    public ContextWrapper componentContext;
    /**
     * Keeps inject from repeating when both onAttach overloads run or when the fragment attaches
     * again.
     */
    public boolean injected = false;

    public HiltProductFragment(FragmentTypes type) {
        super(type);
    }

    @Override
    public final Context getContext() {
        // Yields null only when neither the host context nor a cached wrapper exists; otherwise
        // the wrapper, even after detach.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Lazily creates the wrapper once, so getContext keeps returning the same instance.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public final void inject(){
        if(!injected){
            // Set before the lookup so the method does its work at most once, even if a later step
            // throws.
            injected = true;
            ProductEntryPoint entryPoint = (ProductEntryPoint) generatedComponent();
            // Fails fast when the subclass is not the injected fragment type
            ProductFragment fragment = (ProductFragment) this;
            entryPoint.injectProduct();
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
        // Each call wraps the inflater anew instead of sharing componentContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows a first attach with no wrapper, and a repeat attach only to the activity already
        // inside the wrapper; any other activity fails with this message.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
