/*
 * Holds typed references to the product list view and title text of the
 * products_collection_fragment layout, and provides static factories for it. The overloads without
 * a component look up DataBindingUtil's default component and delegate to the overloads that call
 * inflateInternal with this layout id. bind attaches a binding to an existing view the same way.
 * Both view fields are final and are set only by the constructor, which subclasses call with the
 * views already located.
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

import com.ixvarel.R;
import com.dravirel.module.ui.components.ProductListView;

public abstract class ProductsCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProductListView productListView;

  @NonNull
  public final TextView title;

  /**
   * The order productListView then title must match the subclass's call. Both views are stored as
   * given.
   */
  public ProductsCollectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductListView productListView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productListView = productListView;
    this.title = title;
  }

  @NonNull
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsCollectionFragmentBinding>inflateInternal(inflater, R.layout.products_collection_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and carries no layout parameters from a
    // container.
    return ViewDataBinding.<ProductsCollectionFragmentBinding>inflateInternal(inflater, R.layout.products_collection_fragment, null, false, component);
  }

  public static ProductsCollectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsCollectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for products_collection_fragment is cast to this type.
    return (ProductsCollectionFragmentBinding)bind(component, view, R.layout.products_collection_fragment);
  }
}
