/*
 * Exposes a TextView and a RecyclerView of R.layout.item_store_tags as public final fields. Static
 * factories inflate that layout or bind an existing view. The non-deprecated factories fetch the
 * default DataBindingComponent and forward to deprecated Object overloads. Those overloads call
 * ViewDataBinding with this layout id and cast the result.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class ItemStoreTagsBinding extends ViewDataBinding {
    public final TextView headerText;
    public final RecyclerView list;

    /**
     * ItemStoreTagsBindingImpl supplies slot 1 as the TextView and slot 2 as the RecyclerView.
     * Nothing here sets an adapter on the list.
     */
    public ItemStoreTagsBinding(Object obj, View view, int localFieldCount, TextView textView, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.headerText = textView;
        this.list = recyclerView;
    }

    public static ItemStoreTagsBinding bind(View view) {
        // the default component, or null where none was set
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * z is forwarded as the attach-to-parent flag. When it is true, the inflated root is added to
     * viewGroup.
     */
    public static ItemStoreTagsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, component);
    }

    public static ItemStoreTagsBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, component);
    }

    @Deprecated
    public static ItemStoreTagsBinding bind(View view, Object obj) {
        // The view must be the root of an item_store_tags layout for the cast to this class to
        // hold.
        return (ItemStoreTagsBinding) ViewDataBinding.bind(obj, view, R.layout.item_store_tags);
    }

    @Deprecated
    public static ItemStoreTagsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemStoreTagsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_store_tags, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemStoreTagsBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attach false returns a detached root that the caller must add to a
        // view group.
        return (ItemStoreTagsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_store_tags, null, false, obj);
    }
}
