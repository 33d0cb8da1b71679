/*
 * Declares typed handles for the home_page_providers layout, a header TextView and a RecyclerView,
 * plus static ways to obtain them. inflate(inflater, root, attachToRoot), inflate(inflater) and
 * bind(View) look up the default DataBindingComponent and forward to the deprecated overloads.
 * Those overloads pass R.layout.home_page_providers to ViewDataBinding, which builds the concrete
 * binding for that layout. Both fields are final and set once in the constructor, so callers can
 * read them as soon as inflate or bind returns.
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

public abstract class HomePageProvidersBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView providersListView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and
   * HomePageProvidersBindingImpl passes 0 for it.
   */
  public HomePageProvidersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView providersListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.providersListView = providersListView;
  }

  @NonNull
  public static HomePageProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters for
    // the inflated view, and the view is not added to it.
    return ViewDataBinding.<HomePageProvidersBinding>inflateInternal(inflater, R.layout.home_page_providers, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not applied, and nothing is
    // attached.
    return ViewDataBinding.<HomePageProvidersBinding>inflateInternal(inflater, R.layout.home_page_providers, null, false, component);
  }

  public static HomePageProvidersBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageProvidersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for an already-inflated
    // view, and the result is cast back to this type.
    return (HomePageProvidersBinding)bind(component, view, R.layout.home_page_providers);
  }
}
