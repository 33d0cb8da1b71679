/*
 * Hilt base for a navigation host fragment. It wraps the host Context in a FragmentContextWrapper,
 * builds a FragmentComponentManager lazily, and on the first attach casts the generated component
 * to AuthNavHostInjector to inject this fragment as an AuthNavHostFragment. Both onAttach
 * overloads follow the same path: create the wrapper, then inject once, guarded by the injected
 * flag. getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated by this
 * fragment see the Hilt context. View models get Hilt's fragment factory layered over the default
 * factory.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dravirel.module.feature_authentication.core.navigation.AuthNavHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class AuthNavHostFragmentBase extends NavHostFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created on the first attach or context request, and kept afterwards even when the fragment
     * is detached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set before the injection call, so injection runs at most once for each instance.
     */
    public boolean injected;

    public final Object componentLock = new Object();

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that has been fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;

    public AuthNavHostFragmentBase() {
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and no wrapper has ever been made; once
        // a wrapper exists it is returned even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Wraps the host context of the current attach; later calls keep the first wrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // In AndroidX, super.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so injection usually happens there, and this flag stops it running a second
        // time.
        if (!injected) {
            injected = true;
            ((AuthNavHostInjector) this.generatedComponent()).injectAuthNavHostFragment((AuthNavHostFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped too, so layouts inflated through it carry the Hilt fragment
        // context.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a quick check without the lock, then a recheck inside it, so
        // only one manager is created even when the first calls happen at the same time.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper remains from an earlier attach, its activity must be the activity now
        // attaching; reattaching to a different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AuthNavHostInjector) this.generatedComponent()).injectAuthNavHostFragment((AuthNavHostFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried first, with the default factory passed in as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
