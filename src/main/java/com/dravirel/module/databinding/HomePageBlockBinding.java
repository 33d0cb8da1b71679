/*
 * Declares typed view handles for the home_page_block layout, and static factories that create a
 * binding by inflating that layout or by wrapping a view already inflated from it. Each overload
 * without a component argument fetches the default DataBindingComponent and forwards to the
 * deprecated overload that takes one. Those overloads end in the library's inflateInternal or
 * bind, passing this layout's resource id. The three fields are final, so the subclass constructor
 * sets them once and they never change.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class HomePageBlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView viewAll;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already cast, in header, list and view-all order.
   */
  public HomePageBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView list, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.list = list;
    this.viewAll = viewAll;
  }

  @NonNull
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // not applied.
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockBinding>inflateInternal(inflater, R.layout.home_page_block, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and has no
    // parent to supply its layout params.
    return ViewDataBinding.<HomePageBlockBinding>inflateInternal(inflater, R.layout.home_page_block, null, false, component);
  }

  public static HomePageBlockBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from home_page_block, because bind builds the binding
    // that matches this layout id.
    return (HomePageBlockBinding)bind(component, view, R.layout.home_page_block);
  }
}
