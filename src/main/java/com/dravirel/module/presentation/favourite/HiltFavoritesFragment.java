/*
 * Hilt base for the favourites fragment. It keeps one component-aware ContextWrapper per instance,
 * created from the host context on first attach, and a flag that limits injection through
 * FavoritesFragmentComponent to a single run. Both onAttach overloads follow the same order: super
 * first, then the wrapper, then injection. The Activity overload also rejects an attach from a
 * different activity than the one already wrapped.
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

import favorites.FavoritesFragmentComponent;

public abstract class HiltFavoritesFragment extends MainFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public HiltFavoritesFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Before any attach both are null, so null is returned; otherwise the wrapper is created if
    // needed and returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    } else {
      ensureComponentContext();
      return contextWrapper;
    }
  }

  public final void ensureComponentContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  @Override
  public final void injectMembers() {
    if (!injected) {
      injected = true;
      FavoritesFragmentComponent component = (FavoritesFragmentComponent) generatedComponent();
      // The cast to FavoritesFragmentComponent throws ClassCastException if the component is of
      // any other type.
      FavoritesFragment fragment = (FavoritesFragment) (Object) this;
      component.injectFavoritesFragment();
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
    // Each call wraps the inflater's context anew; unlike getContext, nothing is cached here.
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is accepted only if it comes from the activity behind the existing wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }
}
