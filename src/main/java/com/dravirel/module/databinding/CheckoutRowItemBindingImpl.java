/*
 * Maps the checkout_row_item view tree into a ten-slot array once, at construction, and assigns
 * the slots to the parent's fields, keeping the root for itself. There are no variables and no
 * observed fields, so invalidation only sets one dirty flag and executeBindings only clears it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvarel.R;

public class CheckoutRowItemBindingImpl extends CheckoutRowItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The row has no included layouts.
        sIncludes = null;
        // Slots 2 to 9 come from ids; slot 0 is the root and slot 1 is the layout field, which
        // makes the 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.priceBox, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.itemCounterText, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.customizations_labels, 7);
        sViewsWithIds.put(R.id.special_note, 8);
        sViewsWithIds.put(R.id.priceText, 9);
    }
    /**
     * The root RelativeLayout from slot 0, held privately because the parent exposes no field for
     * it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public CheckoutRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CheckoutRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the arguments follow the parent's parameter order, for example
        // customizationsLabels from bindings[7], the slot of R.id.customizations_labels.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the plain tags on slot 1 and slot 0, the two views not listed by id; setRootTag
        // then stores this binding on the root under a keyed tag.
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single flag is enough to mark the binding dirty.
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
        // Ignores every id and value and reports true; the row has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since the row binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
