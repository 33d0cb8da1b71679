/*
 * Declares the typed handles to the store menu screen's views and the fragment variable its layout
 * takes. A subclass finds the views, passes them to the constructor in parameter order and
 * implements setCallback to store the fragment that getCallback hands back. Every field is final
 * and set once in the constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.utils.view.SlidingTabLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for R.layout.activity_final_grid, a store's menu: its header, category tabs and pages, and the basket bar.
 */
public abstract class ActivityFinalGridBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RelativeLayout containerBottom;

    /**
     * This is not a view but the included header's own binding, which the subclass keeps in step
     * with this one.
     */
    @NonNull
    public final ProviderHeaderViewBinding header;

    @NonNull
    public final TextView itemLabel;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final RecyclerView recyclerGridView;

    @NonNull
    public final SlidingTabLayout slidingTabs;

    @NonNull
    public final TextView subcategoriesButton;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout titleTextLayout;

    @NonNull
    public final MaterialToolbar toolbarLayout;

    @NonNull
    public final TextView totalItems;

    @NonNull
    public final TextView totalPrice;

    /**
     * Null until setCallback stores a fragment; getCallback returns whatever was stored last.
     */
    @Nullable
    protected FinalGridFragment mCallback;

    /**
     * _localFieldCount is the number of observable slots the binding tracks. The view arguments
     * must match the field order, since the subclass fills them from its id-mapped array.
     */
    protected ActivityFinalGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, RelativeLayout containerBottom, ProviderHeaderViewBinding header, TextView itemLabel, ViewPager pager, RecyclerView recyclerGridView, SlidingTabLayout slidingTabs, TextView subcategoriesButton, RelativeLayout titleBar, TextView titleText, RelativeLayout titleTextLayout, MaterialToolbar toolbarLayout, TextView totalItems, TextView totalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.containerBottom = containerBottom;
        this.header = header;
        this.itemLabel = itemLabel;
        this.pager = pager;
        this.recyclerGridView = recyclerGridView;
        this.slidingTabs = slidingTabs;
        this.subcategoriesButton = subcategoriesButton;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.titleTextLayout = titleTextLayout;
        this.toolbarLayout = toolbarLayout;
        this.totalItems = totalItems;
        this.totalPrice = totalPrice;
    }

    /**
     * Implemented by the subclass, which stores the fragment without a rebind.
     */
    public abstract void setCallback(@Nullable FinalGridFragment callback);

    @Nullable
    public FinalGridFragment getCallback() {
        return mCallback;
    }
}
