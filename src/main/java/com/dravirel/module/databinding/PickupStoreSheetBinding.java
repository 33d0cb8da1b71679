/*
 * Abstract binding for the sheet_pickup_store layout, exposing its RecyclerView and TextView as
 * final fields. Every static inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.sheet_pickup_store. The overloads without a component argument fill in
 * DataBindingUtil's default component before delegating.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class PickupStoreSheetBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView storesList;

    @NonNull
    public final TextView tv;

    /**
     * PickupStoreSheetBindingImpl passes the list first and the text view second, matching this
     * parameter order.
     */
    public PickupStoreSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView storesList, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storesList = storesList;
        this.tv = tv;
    }

    @NonNull
    public static PickupStoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PickupStoreSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PickupStoreSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PickupStoreSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_pickup_store, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static PickupStoreSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Always detached: the parent is null and attachToRoot is false.
        return (PickupStoreSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_pickup_store, null, false, bindingComponent);
    }
    @NonNull
    public static PickupStoreSheetBinding bind(@NonNull View view) {
        // The view should be the root of an inflated sheet_pickup_store layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PickupStoreSheetBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Uses the base class bind with this layout id, then casts the result to this type.
        return (PickupStoreSheetBinding)bind(bindingComponent, view, R.layout.sheet_pickup_store);
    }
}
