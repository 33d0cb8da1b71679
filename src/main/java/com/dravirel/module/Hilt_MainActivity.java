/*
 * Base activity that lazily builds the activity's component and uses it to inject MainActivity.
 * The constructor registers inject to run when the context becomes available, and the injected
 * flag makes that run once. generatedComponent creates the component manager with double-checked
 * locking on a volatile field. The default view-model factory is wrapped so view models come from
 * the component.
 */
package com.dravirel.module;

import androidx.lifecycle.ViewModelProvider;

import app.base.FeedbackAdapter;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of MainActivity that reaches the activity component: MainActivity's fields are injected once
 * its context is available, and its view models come from the component's factory.
 */
public abstract class Hilt_MainActivity extends MyAppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    protected Hilt_MainActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        // Set before injecting, so a call made during injection returns at once.
        if (!injected) {
            injected = true;
            ((FeedbackAdapter) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's factory is passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
