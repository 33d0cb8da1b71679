/*
 * Implements the basket row binding by finding the row's views and holding them. No variables or
 * expressions are bound, so a binding pass only clears the dirty bit. mapBindings fills a
 * nine-slot array from the id table and from the tags on the root and on layout. The constructor
 * then passes those slots to the parent and clears the tags.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BasketRowItemBindingImpl extends BasketRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 8. Slots 0 and 1, the root and layout, are found through their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvarel.R.id.line, 2);
        sViewsWithIds.put(com.ixvarel.R.id.priceBox, 3);
        sViewsWithIds.put(com.ixvarel.R.id.icon, 4);
        sViewsWithIds.put(com.ixvarel.R.id.itemCounterText, 5);
        sViewsWithIds.put(com.ixvarel.R.id.label, 6);
        sViewsWithIds.put(com.ixvarel.R.id.customizations_labels, 7);
        sViewsWithIds.put(com.ixvarel.R.id.priceText, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BasketRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root, layout and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BasketRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags of the two tag-located views once they are found. setRootTag ties the
        // root to this binding.
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules a pass, which does nothing beyond clearing that
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
                
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass. After it, hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the parent was built with a local field count of zero and tracks no
        // fields.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
