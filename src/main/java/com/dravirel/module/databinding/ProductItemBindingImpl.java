/*
 * Implements the product item binding: a static id table assigns eleven views to slots 1 to 11,
 * and mapBindings fills a 12-slot array from the inflated tree with the ConstraintLayout root in
 * slot 0. The constructor passes each cast slot up to the superclass. With no variables or
 * observable fields, executeBindings only clears mDirtyFlags, which invalidateAll and
 * hasPendingBindings share under a lock.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvarel.R;

public class ProductItemBindingImpl extends ProductItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers decide which array entry each superclass argument reads. For example, plusImage
     * at 11 becomes the seventh view argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.radioButton, 2);
        sViewsWithIds.put(com.ixvarel.R.id.checkbox, 3);
        sViewsWithIds.put(R.id.quantityTxt, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.quantityLayout, 6);
        sViewsWithIds.put(R.id.quickAddText, 7);
        sViewsWithIds.put(R.id.addRemove, 8);
        sViewsWithIds.put(R.id.minusImage, 9);
        sViewsWithIds.put(R.id.itemCounterText, 10);
        sViewsWithIds.put(R.id.plusImage, 11);
    }

    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            );
        // Here the root is the layout field itself (slot 0), so its tag is cleared through that
        // field rather than through a separate root field.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the sole bit 0x1, replacing whatever was there, before scheduling a rebind.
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
