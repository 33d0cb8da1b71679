/*
 * Wires the payment-methods layout to its view handles: a static table gives five view ids slots 1
 * to 5, the root takes slot 0, and the constructor passes the mapped views up to the parent class
 * in the parent's argument order. There are no bound variables, so the dirty flag only records
 * whether a binding pass is still due. invalidateAll sets that flag and executeBindings clears it
 * without touching any view.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyPaymentMethodsBindingImpl extends FragmentMyPaymentMethodsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the bindings[] index read in the private constructor;
        // for example addCreditCard is slot 5, and bindings[5] is cast to the Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvarel.R.id.toolbar, 1);
        sViewsWithIds.put(com.ixvarel.R.id.titleText, 2);
        sViewsWithIds.put(com.ixvarel.R.id.paymentMethodNotFoundMessage, 3);
        sViewsWithIds.put(com.ixvarel.R.id.paymentMethodsList, 4);
        sViewsWithIds.put(com.ixvarel.R.id.addCreditCard, 5);
    }

    public FragmentMyPaymentMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 counts the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        // After mapping, the root's own tag is cleared, and setRootTag then links this binding to
        // the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which also moves mDirtyFlags off its all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping below, the one for a full refresh.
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
        // Any variableId is reported as set, and nothing is stored because this class has no
        // variable fields.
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
            // No view work is needed, and clearing the flags makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
