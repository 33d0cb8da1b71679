/*
 * Binds R.layout.item_product_feedback by giving nine view ids slots 1 to 9 in a static table.
 * mapBindings collects those views and the root into a ten-slot array. The private constructor
 * casts each slot into the superclass fields and keeps slot 0 as the root RelativeLayout. No
 * variables are bound, so the methods below only track whether a rebind is pending.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

public class ItemProductFeedbackBindingImpl extends ItemProductFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot here must match the index cast in the private constructor. For instance,
        // rating_view is slot 5 and is read as (ScaleRatingBar) bindings[5], so renumbering one
        // side alone mis-casts a view.
        sparseIntArray.put(R.id.productImage, 1);
        sViewsWithIds.put(R.id.textLayout, 2);
        sViewsWithIds.put(R.id.productLabel, 3);
        sViewsWithIds.put(R.id.rating_layout, 4);
        sViewsWithIds.put(R.id.rating_view, 5);
        sViewsWithIds.put(R.id.likes_layout, 6);
        sViewsWithIds.put(R.id.imageViewDislike, 7);
        sViewsWithIds.put(R.id.imageViewLike, 8);
        sViewsWithIds.put(R.id.productComments, 9);
    }

    public ItemProductFeedbackBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 10 covers the root at index 0 plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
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

    private ItemProductFeedbackBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. Slot 7 goes to
        // imageViewDislike, slot 8 to imageViewLike, and slot 1 to productImage in fifth place.
        super(bindingComponent, view, 0, (ImageView) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[6], (EditText) bindings[9], (SimpleDraweeView) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[4], (ScaleRatingBar) bindings[5], (ConstraintLayout) bindings[2]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests a rebind; the executeBindings that follows just
        // resets it to 0.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }
}
