/*
 * Finds the no-service notice's four views by id and puts them in a five-slot array, casts them
 * into the base class and tags the root. Bind passes set nothing: invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvarel.R;

/**
 * Binds R.layout.home_page_no_services: slot 0 is the root, then the views in the base class's order, found by id.
 * Nothing is bound from variables; a bind pass only clears the dirty flag.
 */
public class HomePageNoServicesBindingImpl extends HomePageNoServicesBinding {

    /**
     * Slot numbers must agree with the casts in the private constructor: 1 is a Button, 2 a
     * RecyclerView, and 3 and 4 are TextViews.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.changeLocationButton, 1);
        sViewsWithIds.put(R.id.defaultLocationsList, 2);
        sViewsWithIds.put(R.id.layoutNote, 3);
        sViewsWithIds.put(R.id.tvHeader, 4);
    }
    /**
     * -1, with every bit set, so the binding reports pending work before the first pass.
     */
    private long mDirtyFlags = -1;

    public HomePageNoServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HomePageNoServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is bound here, so any variable id returns false.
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
            // Read and zeroed under the lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
