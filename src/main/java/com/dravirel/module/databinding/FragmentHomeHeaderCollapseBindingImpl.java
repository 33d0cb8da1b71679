/*
 * Builds the binding for fragment_home_header_collapse. Its constructor walks the root view with
 * mapBindings using the static id-to-slot table, then casts each slot into the parent constructor.
 * It then clears the root's tag, registers itself on the root and marks itself dirty. The layout
 * declares no variables or observed fields, so the remaining overrides only track whether a rebind
 * is pending, and executeBindings just clears that flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class FragmentHomeHeaderCollapseBindingImpl extends FragmentHomeHeaderCollapseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is not listed
        // because the library places the root view there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapse_layout, 1);
        sViewsWithIds.put(R.id.collapse_logo, 2);
        sViewsWithIds.put(R.id.collapse_welcome, 3);
        sViewsWithIds.put(R.id.order_process, 4);
        sViewsWithIds.put(R.id.order_processRg, 5);
        sViewsWithIds.put(R.id.delivery, 6);
        sViewsWithIds.put(R.id.pickup, 7);
        sViewsWithIds.put(R.id.guideline_collapse, 8);
    }

    public FragmentHomeHeaderCollapseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the eight listed ids plus slot 0 for the root. A new entry in the table
        // must raise this count with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHeaderCollapseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            );
        // Clears the tag data binding left on the root view; this must follow super, because
        // greetingsLayout is assigned there.
        this.greetingsLayout.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        // Marks the binding dirty right away, so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables needing their own bits; any
                // nonzero value makes hasPendingBindings report work.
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
        // No variables exist in this layout, yet every call reports success without storing the
        // value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed; with zero local fields
        // nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so executing bindings only resets the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
