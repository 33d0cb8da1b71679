/*
 * Concrete header binding that finds its views once, in the constructor, and afterwards tracks
 * only a dirty flag. The public constructor has mapBindings fill a two-slot array from the root.
 * The private constructor casts slot 0 to background and slot 1 to label, tags the root and calls
 * invalidateAll, which sets the flag and requests a rebind; executeBindings then clears the flag
 * without touching any view.
 */
package com.dravirel.module.databinding;

import android.view.View;

import com.ixvarel.R;

public class ItemsCheckoutCategoryHeaderBindingImpl extends ItemsCheckoutCategoryHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true before the constructor narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemsCheckoutCategoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemsCheckoutCategoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Background is the root view here, so this clears its tag before setRootTag stores the
        // binding on it.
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
