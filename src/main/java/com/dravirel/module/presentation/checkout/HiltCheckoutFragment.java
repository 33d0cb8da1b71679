/*
 * Gives the checkout fragment its Hilt setup. On attach it wraps the host context in a
 * ContextWrapper bound to this fragment, then runs a one-time injection through the component from
 * generatedComponent(), cast to CheckoutView. getContext and onGetLayoutInflater both hand out
 * wrapped contexts, so lookups and inflated views see the fragment component. The wrapper and the
 * injected flag are set once per instance, and onAttach(Activity) checks that a repeated attach
 * comes from the same activity.
 */
package com.dravirel.module.presentation.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.checkout.CheckoutView;

public abstract class HiltCheckoutFragment extends MainFragment {
  /**
   * Built lazily from the first non-null base context and reused for the life of the instance.
   */
  private ContextWrapper contextWrapper;

  /**
   * Both onAttach overloads call injectMembers, so this flag keeps the component call to a single
   * run.
   */
  private boolean injected = false;

  public HiltCheckoutFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Null only before the first attach; after that the cached wrapper is returned even if the
    // base context has gone.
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
      CheckoutView component = (CheckoutView) generatedComponent();
      CheckoutFragment fragment = (CheckoutFragment) this;
      component.injectCheckoutFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach must run first so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    ensureComponentContext();
    injectMembers();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise it throws
    // IllegalStateException with the message below.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }
}
