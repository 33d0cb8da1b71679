/*
 * Fills NotifyMeItemsFragmentBinding from an inflated notify_me_items_fragment. mapBindings puts
 * the ConstraintLayout root and five id-tagged views into a six-slot array, which the constructor
 * casts into the fields. setVariable dispatches numeric variable ids to the three setters. No
 * field is observed and no expression reads the variables, so executeBindings only clears the
 * dirty flags.
 */
package com.dravirel.module.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixvarel.R;
import com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment;
import com.dravirel.module.ui.model.ServicesModel;

public class NotifyMeItemsFragmentBindingImpl extends NotifyMeItemsFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots chosen here feed the casts below. For example, R.id.toolbar maps to 1, so
        // bindings[1] becomes the MaterialToolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.productListView, 3);
        sViewsWithIds.put(R.id.notifyItems, 4);
        sViewsWithIds.put(R.id.heart, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public NotifyMeItemsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotifyMeItemsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dravirel.module.ui.components.ProductListView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is slot 0 and is kept privately as mboundView0. Its mapping tag is cleared, and
        // setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set on a full invalidate, followed by a rebind request.
                mDirtyFlags = 0x8L;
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
        // Id 6 goes to setModel, 1 to setCallback and 2 to setContext. Any other id returns false,
        // so a caller can tell the variable does not belong here. For example, setVariable(2, ctx)
        // stores ctx in mContext and returns true, while setVariable(3, x) stores nothing and
        // returns false.
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment) variable);
        }
        else if (2 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable NotifyMeItemsFragment callback) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mCallback = callback;
    }

    @Override
    public void setContext(@Nullable Context context) {
        this.mContext = context;
    }

    @Override
    public void setModel(@Nullable ServicesModel model) {
        this.mModel = model;
    }

    @Override
    public void executeBindings() {
        // Resets the flags under the lock; nothing else runs, since no view is bound to the
        // variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
