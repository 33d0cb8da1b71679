/*
 * Gives a bottom sheet fragment a Hilt component. Its context and layout inflater are wrapped so
 * that lookups reach the fragment component. On first attach the generated component is cast to
 * Injectable and asked to inject. The component manager is created lazily under a lock and the
 * context wrapper is created once. A flag keeps injection to a single run across both onAttach
 * overloads. View models come from Hilt's default factory wrapped around the base one.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.libs.alertdialog.ContactUsSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetDialogFragment extends RoundedBottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

	private ContextWrapper componentContext;
	/**
	 * volatile works with the lock in generatedComponent for double-checked creation, so other
	 * threads never see a half-built manager.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	@Override
	public final Context getContext() {
		// Returns null only before the first attach; once the wrapper exists it is returned even
		// when super has no context.
		if (super.getContext() == null && componentContext == null) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	public final void initComponentContext() {
		if (componentContext == null) {
			Context parentContext = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		// androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity
		// hosts the fragment, so this flag stops a second injection.
		if (!injected) {
			injected = true;
			Injectable injectable = ((Injectable) (generatedComponent()));
			// Fails if this fragment is not the sheet the injector was generated for
			ContactUsSheet sheet = ((ContactUsSheet) (this));
			injectable.onInject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Wrapping the inflater's context lets views inflated by this fragment resolve the
		// fragment component.
		LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(HiltBottomSheetDialogFragment.this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Throws IllegalStateException if the fragment is attached to a different activity after
		// its wrapper was built.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		if (!injected) {
			injected = true;
			Injectable injectable = ((Injectable) (generatedComponent()));
			// Fails if this fragment is not the sheet the injector was generated for
			ContactUsSheet sheet = ((ContactUsSheet) (this));
			injectable.onInject();
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
