/*
 * Holds a home page's list and title as final fields fixed in the constructor, so page code uses
 * them directly instead of finding them by id.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.page_fragment, a home page's title and list.
 */
public abstract class PageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * The subclass passes slot 1 as the list and slot 2 as the title.
     */
    protected PageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
