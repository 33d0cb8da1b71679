/*
 * Supplies dependency injection for a rounded bottom sheet dialog fragment through Hilt's fragment
 * component manager. The fragment's context is replaced by a component-aware wrapper, and the
 * component manager is created lazily on first request. Injection runs on the first attach through
 * either onAttach overload, using the generated component as an InjectableSheet. Layout inflation
 * and the default view model factory are also routed through Hilt, so views and view models
 * resolve from the same component.
 */
package app.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;


import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBottomSheetFragment extends RoundedBottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Wrapper around the host context, created on first need; it stays fixed afterwards, so every
     * later getContext returns the same object.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so inject runs once even if both are called.
     */
    private boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach neither context exists, so null is returned instead of wrapping a missing
        // context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    // Ensures that componentContext can only be set once
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectableSheet sheetInjector = (InjectableSheet) generatedComponent();
            AccountInfoSheet sheet = (AccountInfoSheet) this;
            sheetInjector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field gives a lock-free read once it is set, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.componentContext;
        boolean contextMatches = false;
        // A fragment reattached to another activity would keep a wrapper for the old one, and this
        // check fails in that case; a first attach with no wrapper always passes.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            contextMatches = true;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectableSheet sheetInjector = (InjectableSheet) generatedComponent();
            AccountInfoSheet sheet = (AccountInfoSheet) this;
            sheetInjector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
