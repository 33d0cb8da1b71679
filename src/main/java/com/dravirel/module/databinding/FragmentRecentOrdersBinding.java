/*
 * Holds typed references to three views of the recent-orders layout (the order list, the title
 * text and the toolbar) and offers static ways to obtain one. The inflate overloads build the view
 * tree from the layout resource, while the bind overloads wrap a tree that already exists. Each
 * overload without a component argument forwards to its counterpart, passing DataBindingUtil's
 * default component.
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
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentRecentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewOrders;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each field is final and set only here, so the view references never change after construction.
   * The subclass passes the views in field-name order, each taken from its own slot of the mapped
   * array.
   */
  public FragmentRecentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewOrders, TextView titleText, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewOrders = recyclerViewOrders;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the new tree is added to root, and with
    // false root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, null, false, component);
  }

  public static FragmentRecentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecentOrdersBinding)bind(component, view, R.layout.fragment_recent_orders);
  }
}
