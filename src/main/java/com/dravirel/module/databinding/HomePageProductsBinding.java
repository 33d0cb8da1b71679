/*
 * Holds the one typed view of a home products block, a ProductListView passed in by the subclass
 * and fixed for the binding's life; no variable is declared.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.ui.components.ProductListView;

/**
 * Binding for R.layout.home_page_products, a home block of products.
 */
public abstract class HomePageProductsBinding extends ViewDataBinding {

    @NonNull
    public final ProductListView productListView;

    protected HomePageProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProductListView productListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productListView = productListView;
    }
}
