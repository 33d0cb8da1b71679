/*
 * Concrete binding for banner_details_fragment. Its constructor resolves seventeen slots in one
 * mapBindings pass, passes sixteen of them to the parent's final fields and keeps the root
 * privately. It then clears the mapping tags and schedules one rebind. The layout binds no
 * variables, so a dirty flag is its only state and executeBindings just clears it.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class BannerFragmentBindingImpl extends BannerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 16 are found by id. Slot 0 is the root, and slot 1, bannerInfoLayout, is
        // found by its binding tag, which is why it has no entry here.
        sViewsWithIds.put(R.id.scroller, 2);
        // The qualified com.ixvarel.R is the same class as the imported R, so both forms yield the
        // same ids.
        sViewsWithIds.put(com.ixvarel.R.id.image, 3);
        sViewsWithIds.put(com.ixvarel.R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.viewStoreButton, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
        sViewsWithIds.put(R.id.products, 9);
        sViewsWithIds.put(R.id.containerBottom, 10);
        sViewsWithIds.put(R.id.bottomTextLayout, 11);
        sViewsWithIds.put(R.id.totalItems, 12);
        sViewsWithIds.put(R.id.itemLabel, 13);
        sViewsWithIds.put(R.id.totalPrice, 14);
        sViewsWithIds.put(R.id.totalText, 15);
        sViewsWithIds.put(R.id.arrowRight, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BannerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root, bannerInfoLayout and fifteen id'd views; the highest index
        // used is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot mapped for that view, for example actionButton at 8, products
        // at 9 and arrowRight at 16. A slot holding another widget type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.dravirel.module.ui.components.ProductListView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // bannerInfoLayout was located by its binding tag, so that tag is cleared as well as the
        // root's.
        this.bannerInfoLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so a binding pass is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; hasPendingBindings treats any non-zero value as a pass
                // still owed.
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
        // Any id is reported as set, though nothing is kept, since the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass just clears the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
