/*
 * Wraps a store cell that has no ids or variables to bind; the array keeps just the root, and
 * binding only clears the dirty flag.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvarel.R;

/**
 * Binds R.layout.provider_cell_view: slot 0 is the root, then the views in the base class's order.
 * Nothing is bound from variables; a bind pass only clears the dirty flag.
 */
public class ProviderCellViewBindingImpl extends ProviderCellViewBinding {

    private long mDirtyFlags = -1;

    public ProviderCellViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 and a null id table: slot 0, the root, is the only entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ProviderCellViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 1, so this returns true; after
            // executeBindings sets it to 0 it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The cell declares no variables; any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so that an invalidateAll running at the same time is not
            // overwritten half way.
            mDirtyFlags = 0;
        }
    }
}
