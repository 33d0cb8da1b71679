/*
 * Backs the home binding. Static tables record which slots hold included layouts and which hold
 * views found by id; the constructor casts the mapped slots into the parent's fields and registers
 * the three child bindings. Invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to those children. mDirtyFlags keeps one bit per child (0x1, 0x2, 0x4) plus 0x8
 * for a full invalidation.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixvarel.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the ten slots of the bindings array. Slot 0, the root, holds the container
        // include at slot 4; slot 1, the collapsing toolbar, holds the two header includes at
        // slots 2 and 3.
        sIncludes =
                new IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"fragment_home_container"},
                new int[]{4},
                new int[]{R.layout.fragment_home_container});
        sIncludes.setIncludes(1,
                new String[]{"fragment_home_header_collapse", "fragment_home_header_toolbar"},
                new int[]{2,3},
                new int[]{
                        R.layout.fragment_home_header_collapse,
                        R.layout.fragment_home_header_toolbar});
        // Views with ids take slots 5 to 9; slot 1 is not in this table, and its tag is cleared
        // after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.activeOrderLayout, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.activeOrderEta, 8);
        sViewsWithIds.put(R.id.chatButton, 9);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Every bit is set at the start, so pending bindings are reported before the constructor's
     * invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    public HomeFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 local fields matches the ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (FragmentHomeContainerBinding) bindings[4]
            , (com.dravirel.module.databinding.FragmentHomeHeaderCollapseBinding) bindings[2]
            , (com.dravirel.module.databinding.FragmentHomeHeaderToolbarBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.collapseToolbar.setTag(null);
        // Makes each child part of this binding, so a rebind requested by a child goes through
        // this binding.
        setContainedBinding(this.container);
        setContainedBinding(this.hCollase);
        setContainedBinding(this.hToolbar);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind apart from the three child bits; the children are
                // invalidated too, so their views refresh as well.
                mDirtyFlags = 0x8L;
        }
        hCollase.invalidateAll();
        hToolbar.invalidateAll();
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first; any child with pending work also makes the
            // answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hCollase.hasPendingBindings()) {
            return true;
        }
        if (hToolbar.hasPendingBindings()) {
            return true;
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is hCollase, 1 is container and 2 is hToolbar; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHCollase((FragmentHomeHeaderCollapseBinding) object, fieldId);
            case 1 :
                return onChangeContainer((FragmentHomeContainerBinding) object, fieldId);
            case 2 :
                return onChangeHToolbar((FragmentHomeHeaderToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets hCollase's bit 0x1; any other field id returns false and leaves the
     * flags as they were.
     */
    private boolean onChangeHCollase(FragmentHomeHeaderCollapseBinding HCollase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: localFieldId 1 with fieldId 0 lands here and sets 0x2, so mDirtyFlags goes from 0
     * to 2 and hasPendingBindings turns true.
     */
    private boolean onChangeContainer(FragmentHomeContainerBinding Container, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x4; if 0x1 and 0x2 are already set, the flags then read 7.
     */
    private boolean onChangeHToolbar(FragmentHomeHeaderToolbarBinding HToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so LiveData expressions in the included layouts follow
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        hCollase.setLifecycleOwner(lifecycleOwner);
        hToolbar.setLifecycleOwner(lifecycleOwner);
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags before running the children; executeBindingsOn then runs each
            // child's pending bindings, and this layout writes nothing to its own views.
            mDirtyFlags = 0;
        }
        executeBindingsOn(hCollase);
        executeBindingsOn(hToolbar);
        executeBindingsOn(container);
    }
}
