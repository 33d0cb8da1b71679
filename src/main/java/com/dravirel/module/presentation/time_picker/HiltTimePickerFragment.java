/*
 * Abstract base for the time picker fragment that joins it to Hilt. Attaching creates a context
 * wrapper with FragmentComponentManager, stores it in contextWrapper, then injects members through
 * the component from generatedComponent. getContext and onGetLayoutInflater return wrapped
 * contexts. The state kept in contextWrapper and injected lets both onAttach overloads run the
 * same steps without repeating the work.
 */
package com.dravirel.module.presentation.time_picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import timepickerdi.TimePickerFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class HiltTimePickerFragment extends MainFragment {
    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltTimePickerFragment(FragmentTypes fragType) {
        super(fragType);
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach both are null, so the result is null. After attach the cached wrapper
        // comes back, even on later calls where the base context is null again.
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
        // A second call, for example from the other onAttach overload, sees true and returns at
        // once.
        if (!injected) {
            injected = true;
            TimePickerFragment_GeneratedInjector auth = (TimePickerFragment_GeneratedInjector) generatedComponent();
            TimePickerFragment fragment = (TimePickerFragment) this;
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);ContextWrapper viewComponentManager = contextWrapper;
        // Fails with IllegalStateException only when a wrapper already exists and its activity is
        // not the one being attached.
        Preconditions.checkState(
                viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
