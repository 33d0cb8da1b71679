/*
 * Hilt base for the final grid fragment. On attach it wraps the host context in a ContextWrapper
 * tied to this fragment and keeps that wrapper for getContext. It then calls notifyUpdate once on
 * the component, cast to FinalGridUpdateListener, guarded by the injected flag.
 * onGetLayoutInflater wraps each inflater as well. Order matters: super.onAttach, then the
 * wrapper, then the component call, because the wrapper reads super.getContext().
 */
package com.dravirel.module.presentation.final_grid_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import presentation.finalgrid.FinalGridUpdateListener;

public abstract class HiltFinalGridFragment extends MainFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public HiltFinalGridFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Returns null only before the first attach, when both the base context and the wrapper are
    // missing.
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
    // Runs at most once per instance, though both onAttach overloads call it.
    if (!injected) {
      injected = true;
      FinalGridUpdateListener component = (FinalGridUpdateListener) generatedComponent();
      FinalGridFragment fragment = (FinalGridFragment) (Object) this;
      component.notifyUpdate();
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
    // A new wrapper is built for every inflater request; no wrapper is cached for it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);ContextWrapper contextWrapper = this.contextWrapper;
    // A repeat attach must come from the activity already behind the wrapper, or
    // IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }
}
