/*
 * Concrete binding for products_collection_fragment that resolves its views once by id and keeps a
 * one-flag record of pending work. mapBindings fills a three-slot array using the id table, with
 * slot 0 holding the root RelativeLayout. The constructor keeps the root in a private field and
 * passes the other two slots to the parent. invalidateAll, hasPendingBindings and executeBindings
 * share the dirty flag under this object's lock, and a rebind writes no view values.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class ProductsCollectionFragmentBindingImpl extends ProductsCollectionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title takes slot 1 and productListView slot 2, so with root in slot 0 the array needs 3
        // entries.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ixvarel.R.id.productListView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Initialised to all bits set so the binding starts dirty before invalidateAll narrows it to
     * bit 0.
     */
    private long mDirtyFlags = -1L;

    public ProductsCollectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductsCollectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // productListView is cast from slot 2 and title from slot 1, following the parent's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (com.dravirel.module.ui.components.ProductListView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The parent declares no field for the root, so this class holds its own reference from
        // slot 0.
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
        // The flag is set before requestRebind, so hasPendingBindings already reports true while
        // the rebind is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. No view is updated.
            mDirtyFlags = 0;
        }
    }
}
