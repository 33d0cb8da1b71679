/*
 * Binds the main screen layout to its views and nests a progress_layout binding whose dirty state
 * feeds into this one. The static tables tell mapBindings which view goes in which slot of a
 * 12-entry array. The private constructor casts those slots into the base-class fields, links the
 * nested binding, tags the root and marks everything dirty. Changes in the nested binding arrive
 * through onFieldChange as local field 0 and set bit 0x1. executeBindings flushes them by running
 * the nested binding's own bindings.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixvarel.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots, one per bound view or include. Slot 0 is the root, and setIncludes records
        // that its included progress_layout goes into slot 1 as a nested binding rather than a
        // plain view.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"progress_layout"}, new int[] {1}, new int[] {R.layout.progress_layout});
        // Each id maps to its array slot. For example, R.id.bottom_bar maps to 6, so bindings[6]
        // becomes the BottomNavigationView passed first to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFragment, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
        sViewsWithIds.put(R.id.bottom_barrier, 4);
        sViewsWithIds.put(R.id.navigationBar, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
        sViewsWithIds.put(R.id.loginLayout, 7);
        sViewsWithIds.put(com.ixvarel.R.id.text, 8);
        sViewsWithIds.put(R.id.loginButton, 9);
        sViewsWithIds.put(R.id.version, 10);
        sViewsWithIds.put(R.id.internet_layout, 11);
    }

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the nested progress binding, is watched
        // as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.dravirel.module.ui.components.NavigationBar) bindings[5]
            , (com.dravirel.module.databinding.ProgressLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mDirtyFlags = -1L;
        // Makes the nested binding send its rebind requests up to this binding instead of
        // scheduling them on its own.
        setContainedBinding(this.progressBar);
        // Clears the root's layout tag once mapBindings has read it; setRootTag then stores this
        // binding on the view so it can be looked up from the root later.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only this binding's flag is reset under the lock; the nested binding is invalidated too,
        // so a full refresh covers both before the rebind is requested.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's pending work counts as well, so this returns true while either
        // binding has unflushed changes.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.dravirel.module.databinding.ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(ProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 on the nested binding sets bit 0x1 and returns true; any other field id
        // is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the nested binding executes, so a change that
        // arrives meanwhile sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
