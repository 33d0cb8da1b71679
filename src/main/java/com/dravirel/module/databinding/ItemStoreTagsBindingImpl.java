/*
 * Binds R.layout.item_store_tags by putting headerText in slot 1 and list in slot 2 of a static
 * table. mapBindings gathers those views and the root LinearLayout in slot 0 into a three-slot
 * array. The private constructor passes the two child slots to the superclass. With no variables,
 * the remaining methods only track a pending-rebind flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public class ItemStoreTagsBindingImpl extends ItemStoreTagsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.headerText, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    public ItemStoreTagsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 equals the root slot plus the two ids in sViewsWithIds; the highest slot, 2, must stay
        // below it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private ItemStoreTagsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 are cast to TextView and RecyclerView, so views of other types under those
        // ids would throw ClassCastException here.
        super(bindingComponent, view, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Requests one rebind at construction. executeBindings then sets the flag back to 0
        // without touching any view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }
}
