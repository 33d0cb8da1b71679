/*
 * Supplies Hilt dependency injection for the address bottom sheet. It wraps the fragment's context
 * in a component context and builds the fragment component lazily. It injects once, on the first
 * attach, and routes both the layout inflater and the default view-model factory through Hilt.
 * Both onAttach overloads share the injected flag, so whichever runs first injects and the other
 * skips it.
 */
package address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.presentation.address.AddressSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddressSheetBase extends RoundedBottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Created from the host context on first need and reused afterwards; it stays null until the
     * fragment has a context.
     */
    private ContextWrapper componentContext;

    /**
     * Being volatile and paired with the lock below lets generatedComponent check twice, so
     * concurrent first callers build just one manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Returns null only while neither the host nor the wrapper has a context. Otherwise it returns
     * the wrapper, creating it first if needed, so callers get the Hilt-aware context.
     */
    @Override public final Context getContext() {
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Fails fast when this base is not an AddressSheet
            AddressSheet sheet = (AddressSheet) this;
            ((AddressSheetInjector) generatedComponent()).inject();
        }
    }

    /**
     * Each inflater is wrapped, so views inflated through it see the fragment's Hilt context
     * wrapper.
     */
    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity is rejected, because the cached wrapper would
        // still refer to the first one.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Fails fast when this base is not an AddressSheet
            AddressSheet sheet = (AddressSheet) this;
            ((AddressSheetInjector) generatedComponent()).inject();
        }
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried for view models, with the superclass factory passed in as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
