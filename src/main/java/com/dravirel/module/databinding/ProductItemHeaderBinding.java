/*
 * Declares the binding for the product item header layout with three public final views, a
 * checkbox and two text views, assigned once in the constructor. Static inflate and bind helpers
 * create the layout or wrap an existing view. The overloads without a component use
 * DataBindingUtil's default one and forward to the deprecated variants, which call into
 * ViewDataBinding.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ProductItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView label;

    /**
     * Views are taken in the fixed order checkbox, description, label, and a subclass must follow
     * that order.
     */
    public ProductItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkbox, TextView description, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.description = description;
        this.label = label;
    }

    @NonNull
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProductItemHeaderBinding>inflateInternal(inflater, R.layout.product_item_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and false, so the new view stays detached.
        return ViewDataBinding.<ProductItemHeaderBinding>inflateInternal(inflater, R.layout.product_item_header, null, false, bindingComponent);
    }

    public static ProductItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductItemHeaderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast to this type assumes the view was inflated from product_item_header.
        return (ProductItemHeaderBinding)bind(bindingComponent, view, R.layout.product_item_header);
    }
}
