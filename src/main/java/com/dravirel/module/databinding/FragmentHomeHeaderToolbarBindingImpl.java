/*
 * Builds the toolbar header binding from an inflated fragment_home_header_toolbar view. The static
 * table assigns each of 29 view ids a slot, mapBindings fills a 30-slot array by walking the view
 * tree, and the private constructor casts the slots into the parent's fields. It then clears the
 * root's data binding tag, attaches itself to the root and requests a first rebind. No variables
 * or observables are declared, so the remaining overrides only set, test and clear a single dirty
 * bit.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class FragmentHomeHeaderToolbarBindingImpl extends FragmentHomeHeaderToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here run from 1 to 29 without gaps. Slot 0 is left for the root Toolbar,
        // which mapBindings places there itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.welcome_text, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.storePickUpLayout, 7);
        sViewsWithIds.put(R.id.pickup_store_label, 8);
        sViewsWithIds.put(R.id.pickup_store_name, 9);
        sViewsWithIds.put(R.id.arrow2, 10);
        sViewsWithIds.put(R.id.changeLocationLayout, 11);
        // title's id comes from the fully qualified com.ixvarel.R, the same class as the imported
        // R.
        sViewsWithIds.put(com.ixvarel.R.id.title, 12);
        sViewsWithIds.put(R.id.changeLocationText, 13);
        sViewsWithIds.put(R.id.arrow, 14);
        sViewsWithIds.put(R.id.walletLayout, 15);
        sViewsWithIds.put(R.id.walletLabel, 16);
        sViewsWithIds.put(R.id.walletValue, 17);
        sViewsWithIds.put(R.id.deliveryTimeLayout, 18);
        sViewsWithIds.put(R.id.deliveryTimeLabel, 19);
        sViewsWithIds.put(R.id.deliveryTimeText, 20);
        sViewsWithIds.put(R.id.changeStoreLayout, 21);
        sViewsWithIds.put(R.id.store_label, 22);
        sViewsWithIds.put(R.id.store_name, 23);
        sViewsWithIds.put(R.id.arrow1, 24);
        sViewsWithIds.put(R.id.deliveryTimeSpinner, 25);
        sViewsWithIds.put(R.id.imageViewFilters, 26);
        sViewsWithIds.put(R.id.searchLayout, 27);
        sViewsWithIds.put(R.id.searchField, 28);
        sViewsWithIds.put(R.id.cancelButton, 29);
    }

    public FragmentHomeHeaderToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 30 slots: ids 1 to 29 from the table plus slot 0 for the root. For example,
        // cancelButton, mapped to 29, lands in bindings[29], the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHeaderToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not slot order. The first
        // argument, arrow, is bindings[14], while toolbarLayout near the end is bindings[0], the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag data binding left on the root view; this must follow super, because
        // toolbarLayout is assigned there.
        this.toolbarLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings, so a binding is pending from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since there are no variables whose changes need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the work rather than running it, so several invalidations before
        // the next frame lead to one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings write under,
        // so callers on other threads see a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId, known or not, is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed to super is 0), so no change can require
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
