/*
 * Builds SearchPageCollectionItemBinding from an inflated tree. Five view ids are mapped to slots
 * 1 to 5, and mapBindings puts the root in slot 0. The root becomes the public imageLayout field,
 * so no private root field exists. The dirty flag only tracks whether a rebind is pending, because
 * no variables or fields are bound.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class SearchPageCollectionItemBindingImpl extends SearchPageCollectionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is absent from this table because mapBindings always places it in slot 0.
        sViewsWithIds.put(R.id.imageLayouta, 1);
        sViewsWithIds.put(com.ixvarel.R.id.image, 2);
        sViewsWithIds.put(R.id.informationLayout, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    public SearchPageCollectionItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is six: five mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchPageCollectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order: description, the first parameter, reads slot 5, and
        // imageLayout takes slot 0, the root itself.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // imageLayout is the root, so its plain tag is cleared here before setRootTag ties the
        // root to this binding.
        this.imageLayout.setTag(null);
        setRootTag(root);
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
