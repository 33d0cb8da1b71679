/*
 * Gives typed access to the favorite-stores screen's title text and store list, and creates that
 * binding either by inflating R.layout.fragment_favorite_stores or by attaching to a view already
 * inflated from it. Every inflate overload ends in inflateInternal and every bind overload in
 * ViewDataBinding.bind, both keyed to that one layout; overloads without a component fill in
 * DataBindingUtil's default.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class FragmentFavoriteStoresBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewFavoriteStore;

  @NonNull
  public final TextView titleText;

  /**
   * Both views come from the subclass, which looks them up once; the local field count is handed
   * to ViewDataBinding unchanged.
   */
  public FragmentFavoriteStoresBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewFavoriteStore, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFavoriteStore = recyclerViewFavoriteStore;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteStoresBinding>inflateInternal(inflater, R.layout.fragment_favorite_stores, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteStoresBinding>inflateInternal(inflater, R.layout.fragment_favorite_stores, null, false, component);
  }

  public static FragmentFavoriteStoresBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_favorite_stores layout, since the result of bind is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoriteStoresBinding)bind(component, view, R.layout.fragment_favorite_stores);
  }
}
