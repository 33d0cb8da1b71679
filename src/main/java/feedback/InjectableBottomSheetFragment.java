/*
 * Provides Hilt dependency injection for the feedback bottom sheet. It wraps the fragment's
 * context in a Hilt fragment context wrapper, builds one component manager per fragment on first
 * use, and injects once on the first attach. Both onAttach overloads take the same steps, and the
 * injected flag stops the second from injecting again. getContext, onGetLayoutInflater and the
 * view model factory all go through Hilt, so views and view models made from this fragment can
 * resolve Hilt bindings.
 */
package feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBottomSheetFragment extends RoundedBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Creates the wrapper only once, from the fragment's own context; later calls keep the first
     * wrapper.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while no base context and no wrapper exist yet, as before the first attach;
        // otherwise it builds the wrapper on demand.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, so objects injected here already see the Hilt
        // context.
        initComponentContext();
        // The flag makes injection happen once even when both onAttach overloads run for the same
        // attach.
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to the injector interface, whose hook injects the
            // feedback sheet.
            FeedbackInjector injector = (FeedbackInjector) generatedComponent();
            // This cast throws ClassCastException if the concrete fragment is not a FeedbackSheet.
            FeedbackSheet sheet = (FeedbackSheet) this;
            injector.injectFeedbackSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context too, so views inflated by this fragment can receive Hilt
        // injections.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside the lock stops two threads from each creating a manager.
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
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if the fragment is attached again to a different activity,
        // because the stored wrapper would still point at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FeedbackInjector injector = (FeedbackInjector) generatedComponent();
            FeedbackSheet sheet = (FeedbackSheet) this;
            injector.injectFeedbackSheet();
        }
    }
}
