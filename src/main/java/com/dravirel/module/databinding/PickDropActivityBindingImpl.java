/*
 * Concrete binding for the pick-and-drop activity layout: it finds seventeen id-bearing views
 * under the inflated root, hands them to the PickDropActivityBinding constructor, and then tracks
 * one dirty flag. The layout has no bound variables and no observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear that flag, and executeBindings
 * writes nothing into any view. Callers use the public constructor, which runs mapBindings before
 * the private constructor reads the resulting array.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class PickDropActivityBindingImpl extends PickDropActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids take slots 1 through 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ixvarel.R.id.mapView, 2);
        sViewsWithIds.put(com.ixvarel.R.id.pickupDetails, 3);
        sViewsWithIds.put(com.ixvarel.R.id.pickupPin, 4);
        sViewsWithIds.put(com.ixvarel.R.id.pickupLocation, 5);
        sViewsWithIds.put(com.ixvarel.R.id.deliveryDetails, 6);
        sViewsWithIds.put(com.ixvarel.R.id.dropOffPin, 7);
        sViewsWithIds.put(com.ixvarel.R.id.deliveryLocation, 8);
        sViewsWithIds.put(com.ixvarel.R.id.tripTypeLayout, 9);
        sViewsWithIds.put(com.ixvarel.R.id.tripType, 10);
        sViewsWithIds.put(com.ixvarel.R.id.etaLabel, 11);
        sViewsWithIds.put(com.ixvarel.R.id.etaTime, 12);
        sViewsWithIds.put(com.ixvarel.R.id.confirmButton, 13);
        sViewsWithIds.put(com.ixvarel.R.id.bottomTextLayout, 14);
        sViewsWithIds.put(com.ixvarel.R.id.deliveryChargePrice, 15);
        sViewsWithIds.put(com.ixvarel.R.id.surgePrice, 16);
        sViewsWithIds.put(com.ixvarel.R.id.arrowRight, 17);
    }
    private final RelativeLayout mboundView0;

    public PickDropActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 18 is slot 0 for the root plus the 17 id slots, so every index in sViewsWithIds
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PickDropActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the superclass constructor's parameters expect, not in
        // slot order: the first is slot 17 (arrowRight) and the last is slot 9 (tripTypeLayout).
        // The 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag then links the root
        // view back to this binding so it can be looked up again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty during construction so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; this class only ever assigns 1, 0,
                // or the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it inside this
        // call.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since this binding holds no variable
            // fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
