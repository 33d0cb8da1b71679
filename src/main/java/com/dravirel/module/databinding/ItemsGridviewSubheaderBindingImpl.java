/*
 * Subheader binding that resolves its two views from the root once and holds no bound data, only a
 * dirty flag guarded by this object's monitor. Construction follows a fixed order: mapBindings
 * fills the array, the fields are assigned and the root tag is set. Only then does invalidateAll
 * mark the flag and request a rebind, which executeBindings answers by clearing the flag.
 */
package com.dravirel.module.databinding;

import android.view.View;

import com.ixvarel.R;

public class ItemsGridviewSubheaderBindingImpl extends ItemsGridviewSubheaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 goes to the view with id label; slot 0 is the root and needs no entry.
        sViewsWithIds.put(R.id.label, 1);
    }
    private long mDirtyFlags = -1L;

    public ItemsGridviewSubheaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemsGridviewSubheaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.background.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets
                // it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
