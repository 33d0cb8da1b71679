/*
 * Looks up all twelve header views once by id and hands them to the base class in slot order;
 * because the layout binds no variables or observed fields, invalidation and rebinding only move
 * the dirty flag between 1 and 0.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvarel.R;

/**
 * Binds R.layout.provider_header_view: slot 0 is the root, then the views in the base class's order, found by id.
 * Nothing is bound from variables; a bind pass only clears the dirty flag.
 */
public class ProviderHeaderViewBindingImpl extends ProviderHeaderViewBinding {

    /**
     * Each id gets the slot whose position matches the base constructor's parameter: description
     * is 1, textViewReviews is 12; slot 0 stays the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.distanceTextView, 2);
        sViewsWithIds.put(R.id.etaLabel, 3);
        sViewsWithIds.put(R.id.favoriteBox, 4);
        sViewsWithIds.put(R.id.layoutRating, 5);
        sViewsWithIds.put(R.id.providerNameTextView, 6);
        sViewsWithIds.put(R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.searchBox, 8);
        sViewsWithIds.put(R.id.serviceImage, 9);
        sViewsWithIds.put(R.id.storeTagsTextView, 10);
        sViewsWithIds.put(R.id.textBox, 11);
        sViewsWithIds.put(R.id.textViewReviews, 12);
    }
    /**
     * -1 sets every bit; invalidateAll in the constructor then narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ProviderHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is the root plus the twelve mapped views; a view added to the table needs this
        // size raised to keep its slot in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ProviderHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout; slot 7 must be a ScaleRatingBar and
        // slot 9 an ImageView, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so false tells the caller the id was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
