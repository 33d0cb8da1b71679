/*
 * Maps the auth screen's inflated views into typed fields and runs bind passes that have nothing
 * to set. The public constructor finds the four views by id and puts them in a five-slot array.
 * The private constructor casts them into the base class, tags the root and calls invalidateAll,
 * which sets the dirty flag and asks for a rebind. executeBindings later resets the flag to zero,
 * and that flag is all hasPendingBindings looks at.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvarel.R;

/**
 * Binds R.layout.base_activity: slot 0 is the root, then the views in the base class's order, found by id.
 * Nothing is bound from variables; a bind pass only clears the dirty flag.
 */
public class ActivityAuthBindingImpl extends ActivityAuthBinding {

    /**
     * Slot 0 holds the root, so ids start at slot 1, and mapBindings gets a length of the highest
     * slot plus one: 4 + 1 = 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gifImage, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.overlayIv, 3);
        sViewsWithIds.put(R.id.simpleProgressBar, 4);
    }
    /**
     * -1 has every bit set, so a pending bind shows before the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]);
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
            mDirtyFlags = 0;
        }
    }
}
