/*
 * Supplies Hilt wiring for the favourite-stores fragment. Attaching builds a ContextWrapper around
 * the host context, bound to this fragment, then injects once through the component cast to
 * FavoriteStoresFragmentComponent. getContext returns that wrapper and onGetLayoutInflater wraps
 * the inflater too, so everything created from the fragment resolves through its component. Order
 * matters: super.onAttach runs first because the wrapper is built from super.getContext().
 */
package com.dravirel.module.presentation.favourite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

import favorites.FavoriteStoresFragmentComponent;

public abstract class HiltFavoriteStoresFragment extends MainFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public HiltFavoriteStoresFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    } else {
      ensureComponentContext();
      return contextWrapper;
    }
  }

  /**
   * Once set, the wrapper keeps the first base context; a later attach does not rebuild it.
   */
  public final void ensureComponentContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  @Override
  public final void injectMembers() {
    // The flag is set before the component call, so a nested call during injection returns at
    // once.
    if (!injected) {
      injected = true;
      FavoriteStoresFragmentComponent component = (FavoriteStoresFragmentComponent) generatedComponent();
      FavoriteStoresFragment fragment = (FavoriteStoresFragment) (Object) this;
      component.injectFavoriteStoresFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectMembers();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when no wrapper exists yet or when the wrapper's activity is this one; otherwise it
    // throws IllegalStateException with the message below.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }
}
