/*
 * Builds the concrete binding for the my-products layout. The static table gives eight view ids
 * slots 1 to 8, mapBindings fills a nine-slot array with slot 0 as the root ConstraintLayout, and
 * the constructor passes slots 1 to 8 to the parent while keeping the root privately. No variables
 * are bound, so the single dirty flag only marks a pending, empty binding pass.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyProductsBindingImpl extends FragmentMyProductsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow this table, not the parent's parameter order; toolbar is slot 1
        // here but the last constructor argument.
        sViewsWithIds.put(com.ixvarel.R.id.toolbar, 1);
        sViewsWithIds.put(com.ixvarel.R.id.empty_data_wrapper, 2);
        sViewsWithIds.put(com.ixvarel.R.id.empty_data_iv, 3);
        sViewsWithIds.put(com.ixvarel.R.id.empty_data_tv, 4);
        sViewsWithIds.put(com.ixvarel.R.id.empty_data_description_tv, 5);
        sViewsWithIds.put(com.ixvarel.R.id.content, 6);
        sViewsWithIds.put(com.ixvarel.R.id.favoriteProducts, 7);
        sViewsWithIds.put(com.ixvarel.R.id.notifyMeProducts, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 counts the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are arranged in the parent's parameter order. For example, bindings[6]
        // (content) comes first and bindings[1] (toolbar) comes last, so a change to either list
        // needs the other checked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            , (com.dravirel.module.ui.components.ProductListView) bindings[7]
            , (com.dravirel.module.ui.components.ProductListView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id entry, so it is taken from slot 0, and its tag is cleared before
        // setRootTag links this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the lone full-refresh flag named in the mapping below.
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
        // Every id returns true and nothing is stored, since this class keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings turns false until the next invalidate.
            mDirtyFlags = 0L;
        }
    }
}
