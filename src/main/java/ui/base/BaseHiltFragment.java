/*
 * Fragment base that ties itself to a Hilt component and routes getContext, layout inflation and
 * ViewModel factories through it. On attach it wraps the host context and injects its members,
 * guarded by a flag so injection happens once. Subclass components must implement HiltInjectable,
 * since injection casts to it.
 */
package ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that creates its Hilt component lazily and injects itself on first attach.
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager so that concurrent first callers build only one manager.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    public BaseHiltFragment() {
        super();
    }

    @ContentView
    public BaseHiltFragment(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // AndroidX's Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so both overloads can run for one attach. The wrapper null check and the
        // injected flag make the second pass do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for a different activity, which
        // is what happens when a retained fragment is attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null only before any context has been seen. Once the wrapper exists it is
        // returned, even if the fragment's own context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on each call, so inflated views get a context
        // tied to this fragment's component.
        return LayoutInflater.from(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Injects this fragment's members on the first attach only.
     */
    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a nested attach during injection does not
            // inject a second time.
            injected = true;

            ((HiltInjectable) generatedComponent())
                    .injectMembers(
            );
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
