/*
 * Keeps typed handles to the no-service notice's header, note, location list and change-location
 * button, set once by the subclass. No variable is declared, so the base only gives access to the
 * views.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.home_page_no_services, the home notice for an address that no store serves, with other locations to pick.
 */
public abstract class HomePageNoServicesBinding extends ViewDataBinding {

    @NonNull
    public final Button changeLocationButton;

    @NonNull
    public final RecyclerView defaultLocationsList;

    @NonNull
    public final TextView layoutNote;

    @NonNull
    public final TextView tvHeader;

    /**
     * The argument order (button, list, note, header) is the order of the subclass's slots 1 to 4.
     */
    protected HomePageNoServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button changeLocationButton, RecyclerView defaultLocationsList, TextView layoutNote, TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeLocationButton = changeLocationButton;
        this.defaultLocationsList = defaultLocationsList;
        this.layoutNote = layoutNote;
        this.tvHeader = tvHeader;
    }
}
