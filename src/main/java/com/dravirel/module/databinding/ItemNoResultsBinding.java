/*
 * Provides a binding for R.layout.item_no_results that has no view fields, only static factories
 * that inflate the layout or attach to an existing view. The plain factories fetch the default
 * DataBindingComponent and forward it to the deprecated Object overloads. Those overloads call
 * ViewDataBinding with the layout id and cast the result.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ItemNoResultsBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding; ItemNoResultsBindingImpl passes 0 for localFieldCount.
     */
    public ItemNoResultsBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public static ItemNoResultsBinding bind(View view) {
        // the default component, or null where none was set
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    public static ItemNoResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, component);
    }

    public static ItemNoResultsBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, component);
    }

    @Deprecated
    public static ItemNoResultsBinding bind(View view, Object obj) {
        // The view must be the root of an item_no_results layout for the cast to this class to
        // hold.
        return (ItemNoResultsBinding) ViewDataBinding.bind(obj, view, R.layout.item_no_results);
    }

    @Deprecated
    public static ItemNoResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemNoResultsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_no_results, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemNoResultsBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a view group.
        return (ItemNoResultsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_no_results, null, false, obj);
    }
}
