/*
 * Declares typed handles for the home_page_stores layout, a header TextView and a RecyclerView
 * named list, together with factory methods. The non-deprecated inflate and bind overloads fetch
 * the default DataBindingComponent, which may be null, and delegate to the deprecated forms that
 * take a component. Each deprecated form hands R.layout.home_page_stores to ViewDataBinding, so
 * the layout id selects the concrete subclass that is returned. Fields are assigned once in the
 * constructor and never change afterwards.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class HomePageStoresBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  /**
   * Subclasses pass the count of observed fields, and the store implementation uses 0.
   */
  public HomePageStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.list = list;
  }

  @NonNull
  public static HomePageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<HomePageStoresBinding>inflateInternal(inflater, R.layout.home_page_stores, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<HomePageStoresBinding>inflateInternal(inflater, R.layout.home_page_stores, null, false, component);
  }

  public static HomePageStoresBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated elsewhere, with the layout id telling ViewDataBinding which
    // binding class to build before the result is cast to this type.
    return (HomePageStoresBinding)bind(component, view, R.layout.home_page_stores);
  }
}
