/*
 * Fills SearchFragmentBinding from an inflated view tree. A static table maps each view id to a
 * slot, mapBindings walks the root to fill a fourteen-slot array, and the private constructor
 * casts each slot to its widget type. The binding holds no variables and observes no fields, so
 * the dirty flag only records whether a rebind is pending. invalidateAll raises that flag and
 * schedules a rebind, and executeBindings clears it.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding  {

    /**
     * This tree has no included layouts, so null is handed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root layout; 13 ids plus the root give the size
        // 14 that the constructor uses.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchEditLayout, 1);
        sViewsWithIds.put(R.id.searchProducts, 2);
        sViewsWithIds.put(R.id.clearSearch, 3);
        sViewsWithIds.put(com.ixvarel.R.id.scrollView, 4);
        sViewsWithIds.put(R.id.popularCollectionList, 5);
        sViewsWithIds.put(R.id.popularSearchesLayout, 6);
        sViewsWithIds.put(com.ixvarel.R.id.title, 7);
        sViewsWithIds.put(R.id.popularSearchesView, 8);
        sViewsWithIds.put(R.id.noSearchWrapper, 9);
        sViewsWithIds.put(R.id.noSearchTv, 10);
        sViewsWithIds.put(R.id.suggestButton, 11);
        sViewsWithIds.put(R.id.searchList, 12);
        sViewsWithIds.put(R.id.promoListView, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SearchFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must equal the highest slot index, 13, plus one, so it has to change
        // whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // clearSearch comes first but reads slot 3, and title comes last and reads slot 7. The 0
        // declares no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dravirel.module.ui.components.ProductListView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag associates the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as pending so that the first rebind runs executeBindings.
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
        // Returns true from construction until executeBindings first clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
