/*
 * Abstract binding for the product_fragment layout: it holds a final reference to each id-bearing
 * view and one mutable ServicesModel. The views arrive through the long constructor, while
 * setModel is left to a concrete subclass and getModel reads the mModel field. Every static
 * inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.product_fragment, and
 * the overloads without a component argument supply DataBindingUtil's default component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
import com.ixvarel.R;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ProductFragmentBinding extends ViewDataBinding {

    /**
     * Several controls come in unsuffixed and "1" pairs, such as add/add1, remove/remove1,
     * addItem/addItem1 and itemCount/itemCount1. Each name refers to a separate view.
     */
    @NonNull
    public final ImageView add;

    @NonNull
    public final ImageView add1;

    @NonNull
    public final RelativeLayout addButtonLayout;

    @NonNull
    public final RelativeLayout addButtonLayout1;

    @NonNull
    public final TextView addItem;

    @NonNull
    public final TextView addItem1;

    @NonNull
    public final LinearLayout addRemove;

    @NonNull
    public final LinearLayout addRemove1;

    @NonNull
    public final RelativeLayout addToOrderLayout;

    @NonNull
    public final TextView additionalInfoLabel;

    @NonNull
    public final TextView additivesButton;

    @NonNull
    public final RelativeLayout customizationLayout;

    @NonNull
    public final RecyclerView customizations;

    /**
     * Comes from the third-party seemoretextview library, not from the Android framework.
     */
    @NonNull
    public final SeeMoreTextView description;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final TextView discount;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final LinearLayout favoriteLayout;

    /**
     * A ConstraintLayout virtual helper that positions the views it references and draws no
     * content itself.
     */
    @NonNull
    public final Flow flow;

    @NonNull
    public final RelativeLayout header;

    /**
     * The ViewPager here and the indicator TabLayout are separate fields, and this class does not
     * connect them.
     */
    @NonNull
    public final ViewPager imagePager;

    @NonNull
    public final RelativeLayout images;

    @NonNull
    public final TabLayout indicator;

    @NonNull
    public final TextView itemCount;

    @NonNull
    public final TextView itemCount1;

    @NonNull
    public final TextView label;

    @NonNull
    public final RelativeLayout layoutBottomBar;

    @NonNull
    public final LinearLayout layoutSpecialInstruction;

    @NonNull
    public final ImageView notify;

    @NonNull
    public final LinearLayout notifyLayout;

    @NonNull
    public final TextView outOfStockTextView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView promoTag;

    /**
     * ProductListView is this module's own component; four fields use it, namely
     * recommendedProducts, relatedProducts, relatedSubcategories and relatedSupplier.
     */
    @NonNull
    public final ProductListView recommendedProducts;

    @NonNull
    public final ProductListView relatedProducts;

    @NonNull
    public final ProductListView relatedSubcategories;

    @NonNull
    public final ProductListView relatedSupplier;

    @NonNull
    public final ImageView remove;

    @NonNull
    public final ImageView remove1;

    /**
     * Scrolling container for the page content; it is nested-scroll aware.
     */
    @NonNull
    public final NestedScrollView scroller;

    /**
     * Editable text; read the user's input through getText.
     */
    @NonNull
    public final EditText specialInstructions;

    @NonNull
    public final TextView specialNote;

    @NonNull
    public final TextView specialTitle;

    @NonNull
    public final TextView strikedPrice;

    @NonNull
    public final TextView tags;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView unitType;

    @NonNull
    public final TextView viewOrderTextView;

    @NonNull
    public final TextView viewStoreButton;

    @NonNull
    public final RelativeLayout whiteBg;

    /**
     * Public and not final, with no initializer, so it is null until something assigns it. The
     * constructor never sets it.
     */
    public ServicesModel mModel;

    /**
     * Parameters are in alphabetical field order, and a concrete subclass must pass views in this
     * exact sequence, so any layout change that adds or renames a view changes this signature and
     * that subclass's call.
     */
    public ProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView add, ImageView add1, RelativeLayout addButtonLayout,
            RelativeLayout addButtonLayout1, TextView addItem, TextView addItem1,
            LinearLayout addRemove, LinearLayout addRemove1, RelativeLayout addToOrderLayout,
            TextView additionalInfoLabel, TextView additivesButton,
            RelativeLayout customizationLayout, RecyclerView customizations,
            SeeMoreTextView description, TextView descriptionTv, TextView discount,
            ImageView favorite, LinearLayout favoriteLayout, Flow flow, RelativeLayout header,
            ViewPager imagePager, RelativeLayout images, TabLayout indicator, TextView itemCount,
            TextView itemCount1, TextView label, RelativeLayout layoutBottomBar,
            LinearLayout layoutSpecialInstruction, ImageView notify, LinearLayout notifyLayout,
            TextView outOfStockTextView, TextView priceText, TextView promoTag,
            ProductListView recommendedProducts, ProductListView relatedProducts,
            ProductListView relatedSubcategories, ProductListView relatedSupplier, ImageView remove,
            ImageView remove1, NestedScrollView scroller, EditText specialInstructions,
            TextView specialNote, TextView specialTitle, TextView strikedPrice, TextView tags,
            TextView title, TextView totalPrice, TextView unitType, TextView viewOrderTextView,
            TextView viewStoreButton, RelativeLayout whiteBg) {
        // The base class receives only the component, the root and the observable-field count; the
        // view references are stored afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.add1 = add1;
        this.addButtonLayout = addButtonLayout;
        this.addButtonLayout1 = addButtonLayout1;
        this.addItem = addItem;
        this.addItem1 = addItem1;
        this.addRemove = addRemove;
        this.addRemove1 = addRemove1;
        this.addToOrderLayout = addToOrderLayout;
        this.additionalInfoLabel = additionalInfoLabel;
        this.additivesButton = additivesButton;
        this.customizationLayout = customizationLayout;
        this.customizations = customizations;
        this.description = description;
        this.descriptionTv = descriptionTv;
        this.discount = discount;
        this.favorite = favorite;
        this.favoriteLayout = favoriteLayout;
        this.flow = flow;
        this.header = header;
        this.imagePager = imagePager;
        this.images = images;
        this.indicator = indicator;
        this.itemCount = itemCount;
        this.itemCount1 = itemCount1;
        this.label = label;
        this.layoutBottomBar = layoutBottomBar;
        this.layoutSpecialInstruction = layoutSpecialInstruction;
        this.notify = notify;
        this.notifyLayout = notifyLayout;
        this.outOfStockTextView = outOfStockTextView;
        this.priceText = priceText;
        this.promoTag = promoTag;
        this.recommendedProducts = recommendedProducts;
        this.relatedProducts = relatedProducts;
        this.relatedSubcategories = relatedSubcategories;
        this.relatedSupplier = relatedSupplier;
        this.remove = remove;
        this.remove1 = remove1;
        this.scroller = scroller;
        this.specialInstructions = specialInstructions;
        this.specialNote = specialNote;
        this.specialTitle = specialTitle;
        this.strikedPrice = strikedPrice;
        this.tags = tags;
        this.title = title;
        this.totalPrice = totalPrice;
        this.unitType = unitType;
        this.viewOrderTextView = viewOrderTextView;
        this.viewStoreButton = viewStoreButton;
        this.whiteBg = whiteBg;
    }

    /**
     * Left to a concrete subclass; this class only declares the setter.
     */
    public abstract void setModel(@Nullable ServicesModel model);

    @Nullable
    public ServicesModel getModel() {
        // Returns the field directly, so the result is null if no model has been set.
        return mModel;
    }

    @NonNull
    public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null only when attachToRoot is false; with true, the inflated layout is
        // added to root.
        return (ProductFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Always detached, using a null parent and false.
        return (ProductFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static ProductFragmentBinding bind(@NonNull View view) {
        // The view is expected to be the root of an inflated product_fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Calls the base class bind with this layout id and casts the result back to
        // ProductFragmentBinding.
        return (ProductFragmentBinding)bind(bindingComponent, view, R.layout.product_fragment);
    }
}
