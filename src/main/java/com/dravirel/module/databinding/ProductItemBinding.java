/*
 * Declares the view holder for the product item layout: twelve public final view references set
 * once in the constructor, plus static helpers that either inflate the layout or wrap an existing
 * view and return the binding. Each helper without a component argument passes DataBindingUtil's
 * default component to its deprecated twin, which does the work through ViewDataBinding.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addRemove;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView itemCounterText;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView minusImage;
    @NonNull
    public final ImageView plusImage;
    @NonNull
    public final TextView price;
    @NonNull
    public final RelativeLayout quantityLayout;
    @NonNull
    public final TextView quantityTxt;
    @NonNull
    public final RelativeLayout quickAddText;
    @NonNull
    public final RadioButton radioButton;

    /**
     * Fields are plain assignments in parameter order, so a subclass must pass the views in
     * exactly this order. _localFieldCount tells the superclass how many observables to track.
     */
    public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout addRemove, CheckBox checkbox, TextView itemCounterText,
            ConstraintLayout layout, View line, ImageView minusImage, ImageView plusImage,
            TextView price, RelativeLayout quantityLayout, TextView quantityTxt,
            RelativeLayout quickAddText, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRemove = addRemove;
        this.checkbox = checkbox;
        this.itemCounterText = itemCounterText;
        this.layout = layout;
        this.line = line;
        this.minusImage = minusImage;
        this.plusImage = plusImage;
        this.price = price;
        this.quantityLayout = quantityLayout;
        this.quantityTxt = quantityTxt;
        this.quickAddText = quickAddText;
        this.radioButton = radioButton;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates through DataBindingUtil and returns the binding built for
        // product_item.
        return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from product_item; the view must come from that layout.
     */
    public static ProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the binder which binding class to build for the view; the cast
        // assumes it matches this type.
        return (ProductItemBinding)bind(bindingComponent, view, R.layout.product_item);
    }
}
