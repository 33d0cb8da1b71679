/*
 * Concrete binding for the subcategory item row: it pulls five views out of the inflated tree,
 * passes four of them to the superclass fields and keeps the outer RelativeLayout in a private
 * field. It declares no variables or expressions, so the dirty flag only records that a rebind is
 * pending and executeBindings merely clears it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListSubcategoryItemBindingImpl extends ListSubcategoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ixvarel.R.id.line, 2);
        sViewsWithIds.put(com.ixvarel.R.id.title, 3);
        sViewsWithIds.put(com.ixvarel.R.id.icon, 4);
    }
    // views
    private final RelativeLayout mboundView0;

    public ListSubcategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root and 2 to 4 come from the id table. Slot 1 is absent from that
        // table, so it is filled from the binding tag the layout gives the inner RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListSubcategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tag after mapping frees layout's tag for other use, the same as is done for
        // the root below.
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
