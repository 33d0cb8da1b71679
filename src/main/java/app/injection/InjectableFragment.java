/*
 * Base fragment that lazily creates its dependency component and injects itself once, when it is
 * attached. Attaching builds a context wrapper tied to the fragment, which getContext returns and
 * onGetLayoutInflater also uses, so views and lookups see the component's context. injectOnce
 * casts the component to FragmentInjector and calls it, guarded by the injected flag so repeated
 * attaches don't inject twice.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

abstract public class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    // A lock to ensure thread safety while creating the componentManager.
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only the first caller pays for the lock,
        // and the inner check prevents a second manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper created for an earlier activity must not be reused for another one.
        ContextWrapper componentContext = this.componentContext;
        // A mismatch throws IllegalStateException, so a retained fragment reattached to a new
        // activity fails instead of keeping the old wrapper.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        // Created once; later calls keep the first wrapper even if the base context changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            // The subclass must be a MainFragment, or this cast throws ClassCastException.
            MainFragment fragment = (MainFragment) this;
            fragmentInjector.injectFragment();
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context and no wrapper, this returns null like a plain
        // fragment.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is rewrapped with this fragment's component context, so inflated views can
        // reach its component.
        return LayoutInflater.from(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
