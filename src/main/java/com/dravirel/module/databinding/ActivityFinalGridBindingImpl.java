/*
 * Wires the store menu screen's views, among them an included header layout with its own binding,
 * and keeps that header in step. Construction maps fifteen slots, casts them into the base class,
 * makes this binding the header's container and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the header,
 * so one call on the parent covers both. setCallback only stores the fragment.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.ixvarel.R;

/**
 * Binds R.layout.activity_final_grid: slot 0 is the root, then the views in the base class's order, found by id.
 * Its variables are kept for the layout; no view reads them.
 */
public class ActivityFinalGridBindingImpl extends ActivityFinalGridBinding {

    /**
     * Sized by the same fifteen slots as the bindings array: the root at 0, the header include at
     * 3 and the id'd views at the rest.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    static {
        // The include hangs under slot 0, the root, and its binding lands in slot 3, which is why
        // the id table skips 3.
        sIncludes.setIncludes(0, new String[] {"provider_header_view"}, new int[] {3}, new int[] {R.layout.provider_header_view});
    }
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.containerBottom, 2);
        sViewsWithIds.put(R.id.itemLabel, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.recyclerGridView, 6);
        sViewsWithIds.put(R.id.sliding_tabs, 7);
        sViewsWithIds.put(R.id.subcategoriesButton, 8);
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.titleTextLayout, 11);
        sViewsWithIds.put(R.id.toolbarLayout, 12);
        sViewsWithIds.put(R.id.totalItems, 13);
        sViewsWithIds.put(R.id.totalPrice, 14);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityFinalGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityFinalGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dravirel.module.databinding.ProviderHeaderViewBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dravirel.module.utils.view.SlidingTabLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]);
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through this binding.
        setContainedBinding(this.header);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The header is dirtied too, so the next pass refreshes it through executeBindingsOn.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once this binding's own flag is clear, work is still pending if the header has some.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the callback variable's id; any other id is refused with false.
        if (variableId == 1) {
            setCallback((FinalGridFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable FinalGridFragment callback) {
        // Sets no dirty bit and asks for no rebind.
        this.mCallback = callback;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its rebinds wait on the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flag is copied and reset under the lock, so an invalidateAll landing after the copy
        // sets it again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
}
