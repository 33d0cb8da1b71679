/*
 * Typed access to favorites_fragment: eight views plus three bindable variables, the owning
 * FavoritesFragment as callback, a Context and a ServicesModel. The setters are abstract so that
 * the subclass can mark its own dirty bits and schedule a rebind, while the getters simply return
 * the fields. Inflate and bind overloads all reduce to inflateInternal or ViewDataBinding.bind
 * with R.layout.favorites_fragment, passing DataBindingUtil's default component when none is
 * given.
 */
package com.dravirel.module.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvarel.R;
import com.dravirel.module.presentation.favourite.FavoritesFragment;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.view.SlidingTabLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout favoritesEmpty;

  @NonNull
  public final ViewPager favoritesPager;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final TextView notifyMeDescriptionTv;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final RelativeLayout slidingTabsLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Set through setCallback; the subclass reads this fragment's resources to decide whether the
   * notify-me description is shown.
   */
  @Bindable
  public FavoritesFragment mCallback;

  /**
   * Set through setContext, which in the subclass only stores it without scheduling a rebind.
   */
  @Bindable
  public Context mContext;

  /**
   * The size of this model's favorites list decides whether the empty-state layout is shown.
   */
  @Bindable
  public ServicesModel mModel;

  /**
   * The view parameters must arrive in this order, matching the casts of the bindings slots in the
   * subclass constructor.
   */
  public FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout favoritesEmpty, ViewPager favoritesPager, TextView headerText, ImageView heart,
      TextView notifyMeDescriptionTv, SlidingTabLayout slidingTabs,
      RelativeLayout slidingTabsLayout, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesEmpty = favoritesEmpty;
    this.favoritesPager = favoritesPager;
    this.headerText = headerText;
    this.heart = heart;
    this.notifyMeDescriptionTv = notifyMeDescriptionTv;
    this.slidingTabs = slidingTabs;
    this.slidingTabsLayout = slidingTabsLayout;
    this.toolbar = toolbar;
  }

  public abstract void setCallback(@Nullable FavoritesFragment callback);

  @Nullable
  public FavoritesFragment getCallback() {
    return mCallback;
  }

  /**
   * Abstract so the subclass can flag the model-dependent view for recomputation before the
   * rebind.
   */
  public abstract void setModel(@Nullable ServicesModel servicesModel);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource used is favorites_fragment, not a name derived from this class, so renaming the
    // layout means updating all three lookups here.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.favorites_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.favorites_fragment, null, false, component);
  }

  public static FragmentFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoritesBinding)bind(component, view, R.layout.favorites_fragment);
  }

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setContext(@Nullable Context context);
}
