/*
 * Gives typed access to the views of notify_me_items_fragment and holds three bindable variables:
 * a ServicesModel, a NotifyMeItemsFragment used as callback, and a Context. The getters read the
 * m-prefixed fields directly. The setters are abstract and are implemented by
 * NotifyMeItemsFragmentBindingImpl, which also routes generic setVariable calls to them. The
 * static bind and inflate methods follow the same path as the other bindings, ending in
 * ViewDataBinding.bind or inflateInternal with this layout id.
 */
package com.dravirel.module.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class NotifyMeItemsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heart;

  @NonNull
  public final LinearLayout notifyItems;

  @NonNull
  public final ProductListView productListView;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Public so the subclass setter can write it; getModel returns exactly what was last stored,
   * null until a model is set.
   */
  @Bindable
  public ServicesModel mModel;

  /**
   * Written only through setCallback or setVariable; null until one of them is called.
   */
  @Bindable
  public NotifyMeItemsFragment mCallback;

  /**
   * Same pattern as the other variables: stored by setContext and read back unchanged by
   * getContext.
   */
  @Bindable
  public Context mContext;

  /**
   * Only the views are taken here; the three variables start as null and are filled later through
   * their setters.
   */
  public NotifyMeItemsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView heart, LinearLayout notifyItems,
      ProductListView productListView, TextView titleLayout, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heart = heart;
    this.notifyItems = notifyItems;
    this.productListView = productListView;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload using the fetched component.
    return bind(view, component);
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotifyMeItemsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing notify_me_items_fragment tree, cast to this type.
    return (NotifyMeItemsFragmentBinding)bind(component, view, R.layout.notify_me_items_fragment);
  }

  @Deprecated
  @NonNull
  public static NotifyMeItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays detached, but root can still provide its layout
    // parameters.
    return (NotifyMeItemsFragmentBinding)inflateInternal(inflater, R.layout.notify_me_items_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static NotifyMeItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container supplies layout parameters.
    return (NotifyMeItemsFragmentBinding)inflateInternal(inflater, R.layout.notify_me_items_fragment, null, false, component);
  }

  /**
   * Implemented in the subclass, which assigns mModel; getModel then reads it back.
   */
  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  /**
   * The subclass assigns mCallback; getCallback reads it back.
   */
  public abstract void setCallback(@Nullable NotifyMeItemsFragment callback);

  @Nullable
  public NotifyMeItemsFragment getCallback() {
    return mCallback;
  }

  /**
   * The subclass assigns mContext; getContext returns it.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }
}
