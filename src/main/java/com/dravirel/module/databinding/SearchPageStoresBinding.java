/*
 * Wraps the four views of the search_page_stores layout: a header text, a list, a title container
 * and a view-all text. Its static factories inflate the layout or bind an existing view, all
 * through ViewDataBinding with the search_page_stores layout id. A concrete subclass passes the
 * views into the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class SearchPageStoresBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as a LinearLayout, unlike the TextView title fields in the other search bindings.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView viewAll;

  /**
   * A subclass must hand the views in this order: headerText, list, title, viewAll.
   */
  public SearchPageStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView list, LinearLayout title, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.list = list;
    this.title = title;
    this.viewAll = viewAll;
  }

  /**
   * Takes the component overload with a null component, inflating without a parent and without
   * attaching.
   */
  public static SearchPageStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * root provides layout parameters, and with attachToRoot true the view is also added to it.
   */
  public static SearchPageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SearchPageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPageStoresBinding>inflateInternal(inflater, R.layout.search_page_stores, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchPageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchPageStoresBinding>inflateInternal(inflater, R.layout.search_page_stores, null, false, component);
  }

  /**
   * The cast in the component overload is valid only for a view inflated from search_page_stores.
   */
  public static SearchPageStoresBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SearchPageStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchPageStoresBinding)bind(component, view, R.layout.search_page_stores);
  }
}
