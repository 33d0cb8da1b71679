/*
 * Hilt base for the favourites page fragment. The first attach wraps the host context in a
 * ContextWrapper tied to this fragment, and that single wrapper is what getContext returns
 * afterwards. Injection runs through the component cast to FavoritesPageFragmentComponent, guarded
 * by a flag so the two onAttach overloads do not repeat it. Inflaters get their own wrapped
 * context per call, and an attach from a second activity fails the state check.
 */
package com.dravirel.module.presentation.favourite;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import android.content.ContextWrapper;

import favorites.FavoritesPageFragmentComponent;

public abstract class HiltFavoritesPageFragment extends MainFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public HiltFavoritesPageFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Null is returned only while neither a base context nor a wrapper exists, for example before
    // the first attach.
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
      // The wrapper is built once from super.getContext(), which is why callers set it up after
      // super.onAttach.
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  @Override
  public final void injectMembers() {
    if (!injected) {
      // Marked before the component call, so re-entry during injection cannot run it twice.
      injected = true;
      FavoritesPageFragmentComponent component = (FavoritesPageFragmentComponent) generatedComponent();
      FavoritesPageObjectFragment fragment = (FavoritesPageObjectFragment) (Object) this;
      component.injectFavoritesPageObjectFragment();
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
    // An existing wrapper must lead to this same activity; otherwise IllegalStateException carries
    // the message below.
    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }
}
