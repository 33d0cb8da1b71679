/*
 * Concrete binding for product_replace_item that locates its views once, at construction, and
 * tracks pending work with one dirty flag. A static table gives each view id a slot number, and
 * mapBindings fills a four-slot array from it. The private constructor then hands the slots to the
 * parent in the parent's parameter order. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings only clears it, writing no view values.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class ProductReplaceItemBindingImpl extends ProductReplaceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root, which the constructor casts from bindings[0]. The ids here
        // fill slots 1 to 3, which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.replace, 3);
    }

    /**
     * Starting at -1 (all bits set) makes the binding count as dirty from creation. invalidateAll
     * in the constructor then reduces it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ProductReplaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductReplaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. replace comes from slot 3 and text from slot 2,
        // matching the table above. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layout.setTag(null);
        // setRootTag receives the View parameter, while the tag is cleared on the layout field
        // taken from slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, which invalidateAll,
        // hasPendingBindings and executeBindings share.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id or value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
