/*
 * Keeps three typed view handles for the no-delivery notice, set once by the subclass that finds
 * them by id. It declares no variables, so it only gives access to the views.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.home_page_pickup_no_service, the home notice for an address without delivery, with the stores to pick up from.
 */
public abstract class HomePageNoServiceStorePickupBinding extends ViewDataBinding {

    @NonNull
    public final TextView layoutNote;

    @NonNull
    public final LinearLayout pickupStoresLayout;

    @NonNull
    public final RecyclerView storesList;

    /**
     * The order is note, stores layout, then list, matching the subclass's slots 1 to 3.
     */
    protected HomePageNoServiceStorePickupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView layoutNote, LinearLayout pickupStoresLayout, RecyclerView storesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNote = layoutNote;
        this.pickupStoresLayout = pickupStoresLayout;
        this.storesList = storesList;
    }
}
