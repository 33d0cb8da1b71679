/*
 * Binds R.layout.item_favorite_store_product by giving each listed view id a slot in a static
 * table. mapBindings then walks the inflated tree into a thirteen-slot array. The private
 * constructor hands slots 1 to 12 to the superclass fields and keeps slot 0 as the root. No
 * variables are bound, so the dirty-flag methods only record whether a rebind is pending, and
 * executeBindings writes nothing to the views.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFavoriteStoreProductBindingImpl extends ItemFavoriteStoreProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true before the first
     * executeBindings. invalidateAll then sets it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers must agree with the indexes read in the private constructor. For example,
        // addRemove is stored in slot 5 here and read back as (LinearLayout) bindings[5]. A
        // mismatch casts the wrong view or throws.
        sparseIntArray.put(R.id.image, 1);
        sViewsWithIds.put(com.ixvarel.R.id.watermark, 2);
        sViewsWithIds.put(com.ixvarel.R.id.label, 3);
        sViewsWithIds.put(com.ixvarel.R.id.quickAddLabel, 4);
        sViewsWithIds.put(com.ixvarel.R.id.addRemove, 5);
        sViewsWithIds.put(com.ixvarel.R.id.minusImage, 6);
        sViewsWithIds.put(com.ixvarel.R.id.itemCounterText, 7);
        sViewsWithIds.put(com.ixvarel.R.id.plusImage, 8);
        sViewsWithIds.put(com.ixvarel.R.id.minusHitArea, 9);
        sViewsWithIds.put(com.ixvarel.R.id.plusHitArea, 10);
        sViewsWithIds.put(com.ixvarel.R.id.quickAddText, 11);
        sViewsWithIds.put(com.ixvarel.R.id.oosLayer, 12);
    }

    public ItemFavoriteStoreProductBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 is the root in slot 0 plus the twelve ids in sViewsWithIds. A smaller count would
        // leave no room for the highest slot, 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private ItemFavoriteStoreProductBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[5], (SimpleDraweeView) bindings[1], (TextView) bindings[7], (TextView) bindings[3], (Button) bindings[9], (ImageView) bindings[6], (RelativeLayout) bindings[12], (Button) bindings[10], (ImageView) bindings[8], (TextView) bindings[4], (TextView) bindings[11], (SimpleDraweeView) bindings[2]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // root view so DataBindingUtil.getBinding can return it.
        relativeLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // it only clears the flag.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
