/*
 * Holds a full-width home item's image, a Fresco SimpleDraweeView, and its label, both handed in
 * by the subclass and fixed for the binding's life.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.home_page_full_item, a full-width home item: image and label.
 */
public abstract class HomePageFullItemBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final TextView label;

    /**
     * Arguments come in field order: image, then label.
     */
    protected HomePageFullItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView image, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label = label;
    }
}
