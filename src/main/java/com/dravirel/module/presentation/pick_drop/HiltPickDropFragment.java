/*
 * Abstract base that wraps the host context for Hilt and injects the pick-and-drop fragment once,
 * at attach time. Either onAttach overload first builds the wrapper through initComponentContext
 * and then calls inject, which casts generatedComponent to the pick-drop entry point. getContext
 * returns the same wrapper afterwards, and onGetLayoutInflater gives views their own wrapped
 * context. The two private fields carry this state between the lifecycle calls, and this class
 * never resets them once they are set.
 */
package com.dravirel.module.presentation.pick_drop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import pickdropinjection.PickDropEntryPoint;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltPickDropFragment extends MainFragment
{
    private ContextWrapper componentContext;
    /**
     * Becomes true on the first inject call and is never cleared here, so a second attach to the
     * same instance skips injection.
     */
    private boolean injected = false;

    public HiltPickDropFragment(FragmentTypes type){
        super(type);
    }

    @Override
    public final Context getContext() {
        // Returns null only while both the host context and the wrapper are missing; a wrapper
        // built earlier keeps being returned after detach.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // The null check makes repeated calls from getContext and both onAttach overloads build
        // the wrapper only once.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public final void inject(){
        if(!injected){
            // Flipped before the component lookup, so the body runs at most once even if the
            // lookup or the cast throws.
            injected = true;
            PickDropEntryPoint injectorEntryPoint = (PickDropEntryPoint) generatedComponent();
            // Fails fast when the subclass is not the injected fragment type
            PickDropFragment fragment = (PickDropFragment) this;
            injectorEntryPoint.injectPickDrop();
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
        // A new wrapper is made around the inflater on each call, separate from componentContext.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached; otherwise it fails with the message below.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
