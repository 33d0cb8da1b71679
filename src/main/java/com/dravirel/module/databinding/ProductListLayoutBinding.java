/*
 * Declares the binding for the product list layout: five public final views, namely a header
 * container, title and subTitle text views, an emptyTv text view and a RecyclerView, all fixed in
 * the constructor. Static helpers inflate product_list_layout or wrap an existing view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants, which call ViewDataBinding to do the inflation or binding.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class ProductListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    /**
     * Arguments arrive in field order, emptyTv first and title last, and are assigned once, so
     * callers must keep that order.
     */
    public ProductListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyTv, RelativeLayout layoutHeader, RecyclerView recyclerView,
            TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTv = emptyTv;
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root. attachToRoot decides whether the new view is added to root or only
        // takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProductListLayoutBinding>inflateInternal(inflater, R.layout.product_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProductListLayoutBinding>inflateInternal(inflater, R.layout.product_list_layout, null, false, bindingComponent);
    }

    public static ProductListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductListLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from product_list_layout, chosen by that layout
        // id.
        return (ProductListLayoutBinding)bind(bindingComponent, view, R.layout.product_list_layout);
    }
}
