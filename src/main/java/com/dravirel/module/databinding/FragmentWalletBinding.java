/*
 * Gives typed access to the views of fragment_wallet and carries three layout variables: a
 * Context, a ServicesModel and a WalletFragment used as a callback. The setters are abstract, so
 * the concrete subclass decides how a new value is stored in the m-prefixed fields and scheduled
 * for binding; the getters only read those fields. The inflate and bind factories follow the other
 * bindings and end in ViewDataBinding with the fragment_wallet layout id.
 */
package com.dravirel.module.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvarel.R;
import com.dravirel.module.presentation.wallet.WalletFragment;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentWalletBinding extends ViewDataBinding {

    @NonNull

    public final ConstraintLayout constraintLayout;

    @NonNull

    public final TextView header;

    @NonNull

    public final TextView labelCurrency;

    @NonNull

    public final TextView labelTotal;

    @NonNull

    public final TextView name;

    @NonNull

    public final ImageView promoImage;

    @NonNull

    public final RelativeLayout promoLayout;

    @NonNull

    public final ImageView shareAppImage;

    @NonNull

    public final RelativeLayout shareAppLayout;

    @NonNull

    public final TextView symbolCurrency;

    @NonNull

    public final MaterialToolbar toolbar;

    @NonNull

    public final TextView valueTotal;

    /**
     * Written only through the subclass's setContext; it stays null until a context is set, and
     * getContext returns it unchanged.
     */
    public Context mContext;

    /**
     * Holds the value passed to setModel and is null before the first call.
     */
    public ServicesModel mModel;

    /**
     * Holds the fragment passed to setCallback and is null until then.
     */
    public WalletFragment mCallback;

  /**
   * Each view arrives already resolved from the layout; the variable fields are not touched here,
   * so they start as null.
   */
  public FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, TextView header, TextView labelCurrency, TextView labelTotal, TextView name, ImageView promoImage, RelativeLayout promoLayout, ImageView shareAppImage, RelativeLayout shareAppLayout, TextView symbolCurrency, MaterialToolbar toolbar, TextView valueTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.labelCurrency = labelCurrency;
    this.labelTotal = labelTotal;
    this.name = name;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.shareAppImage = shareAppImage;
    this.shareAppLayout = shareAppLayout;
    this.symbolCurrency = symbolCurrency;
    this.toolbar = toolbar;
    this.valueTotal = valueTotal;
  }

  /**
   * Only the subclass writes mContext, so getContext reflects whatever that implementation stored.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Abstract for the same reason as setContext; the annotation allows a null model.
   */
  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  public abstract void setCallback(@Nullable WalletFragment callback);

  @Nullable
  public WalletFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_wallet without a parent, so the caller must add the binding's root to a
    // view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through unchanged, so the explicit-component overload decides
    // attachment.
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, but the binding of the
    // inflated layout is still what comes back, not the parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_wallet; a view from another layout does not
    // yield this type.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
