/*
 * Hilt base for the filters fragment. Attaching first lets the superclass attach, then builds a
 * ContextWrapper around the host context bound to this fragment, then injects once through the
 * component cast to FiltersFragmentComponent. getContext exposes that cached wrapper, and
 * onGetLayoutInflater wraps each inflater, so views and lookups resolve through the fragment
 * component. The Activity overload of onAttach also rejects a repeat attach from a different
 * activity.
 */
package com.dravirel.module.presentation.filters_cuisines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import callbacks2.FiltersFragmentComponent;

public abstract class HiltFiltersFragment extends MainFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public HiltFiltersFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Once a wrapper exists it is returned even after the base context becomes null.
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
    // Both onAttach overloads reach here; the flag makes only the first call use the component.
    if (!injected) {
      injected = true;
      FiltersFragmentComponent component = (FiltersFragmentComponent) generatedComponent();
      FiltersFragment fragment = (FiltersFragment) (Object) this;
      component.injectFiltersFragment();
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
    super.onAttach(activity);ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when nothing is wrapped yet or the wrapped activity equals the new one; otherwise
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }
}
