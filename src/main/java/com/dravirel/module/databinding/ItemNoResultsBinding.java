package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

/**
 * Binding for R.layout.item_no_results, which exposes no child views.
 */
public abstract class ItemNoResultsBinding extends ViewDataBinding {
    public ItemNoResultsBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public static ItemNoResultsBinding bind(View view) {
        // The mapper value is read and discarded.
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        return bind(view, null);
    }

    /**
     * viewGroup may be null only when z is false, since attaching needs a parent.
     */
    public static ItemNoResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Root is inflated detached, without parent layout params.
     */
    public static ItemNoResultsBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemNoResultsBinding bind(View view, Object obj) {
        // Cast is valid only for a view inflated from item_no_results.
        return (ItemNoResultsBinding) ViewDataBinding.bind(obj, view, R.layout.item_no_results);
    }

    @Deprecated
    public static ItemNoResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemNoResultsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_no_results, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemNoResultsBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemNoResultsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_no_results, null, false, obj);
    }
}
