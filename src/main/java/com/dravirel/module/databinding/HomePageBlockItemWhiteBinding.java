/*
 * Holds the two typed views of a home block item, passed in by the subclass that finds them by id
 * and kept in final fields for the binding's life.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.home_page_block_item_white, a home block item: image over its label.
 */
public abstract class HomePageBlockItemWhiteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    /**
     * Image comes first, then label, matching the subclass's slots 1 and 2.
     */
    protected HomePageBlockItemWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label = label;
    }
}
