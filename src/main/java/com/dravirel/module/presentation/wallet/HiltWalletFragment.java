/*
 * Abstract base for the wallet fragment that provides Hilt wiring: the host context is wrapped
 * once with FragmentComponentManager and member injection is triggered on attach. The two onAttach
 * overloads share the sequence of wrapper then injection, guarded by the cached contextWrapper and
 * the injected flag. Running both therefore leaves one wrapper and one injection. After attach,
 * getContext hands back the cached wrapper.
 */
package com.dravirel.module.presentation.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import walletdi.WalletFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class HiltWalletFragment extends MainFragment {
    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltWalletFragment(FragmentTypes fragType) {
        super(fragType);
        injected = false;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from the base context only the first time; later calls keep the existing
            // wrapper even if the base context has changed.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must implement WalletFragment_GeneratedInjector or the cast throws
            // ClassCastException.
            WalletFragment_GeneratedInjector auth = (WalletFragment_GeneratedInjector) generatedComponent();
            WalletFragment fragment = (WalletFragment) this;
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
        // Each inflater request gets its own wrapper, independent of contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager = contextWrapper;
        // Reattaching a kept instance to another activity throws IllegalStateException. On the
        // first attach contextWrapper is null and the check passes.
        Preconditions.checkState(
                viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
