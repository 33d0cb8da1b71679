/*
 * Concrete binding for address_details_popup. Its constructor resolves the root and twenty id'd
 * views in one mapBindings pass and passes the twenty to the parent's final fields. It then tags
 * the root with this binding and schedules a single rebind. The layout has no variables, so the
 * only state is a dirty flag, which executeBindings clears.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class AddressDetailsPopupBindingImpl extends AddressDetailsPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 through 20 and slot 0 is the root, so every child view here is found
        // by id and none by binding tag.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.localityTitle, 4);
        sViewsWithIds.put(R.id.localityField, 5);
        sViewsWithIds.put(R.id.additionalInfoLabel, 6);
        sViewsWithIds.put(R.id.notesField, 7);
        sViewsWithIds.put(R.id.layoutMoreAddressInfo, 8);
        sViewsWithIds.put(R.id.zoneField, 9);
        sViewsWithIds.put(R.id.floorField, 10);
        sViewsWithIds.put(R.id.streetField, 11);
        sViewsWithIds.put(R.id.buildingField, 12);
        sViewsWithIds.put(R.id.layoutAddressTypes, 13);
        sViewsWithIds.put(R.id.imageViewHome, 14);
        sViewsWithIds.put(R.id.imageViewWork, 15);
        sViewsWithIds.put(R.id.imageViewOther, 16);
        sViewsWithIds.put(R.id.addressOther, 17);
        // The resource id is cl_postalCode, while the field is clPostalCode; the slot number 18,
        // not the name, links the two.
        sViewsWithIds.put(R.id.cl_postalCode, 18);
        sViewsWithIds.put(R.id.postalCode, 19);
        sViewsWithIds.put(R.id.postalCodeField, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddressDetailsPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root plus the twenty id'd views. A slot with no matching view stays
        // null, and its cast below passes null through unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AddressDetailsPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot that sViewsWithIds gave its id, for example confirmButton
        // at 3, addressOther at 17 and zoneField at 9. A slot holding a different widget type
        // would throw ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending; 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // pass running on another thread is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because this layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, running a pass only resets the flag, so hasPendingBindings becomes
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
