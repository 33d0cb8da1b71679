/*
 * Builds the checkout screen's binding by locating every view of checkout_fragment once, at
 * construction, and handing the views to the parent's fields. A static table maps each view id to
 * a slot in the array that mapBindings fills while walking the inflated tree. The private
 * constructor then picks slots by index, following the parent's parameter order. The layout
 * declares no variables, so the binding work only clears dirty flags and forwards invalidation,
 * lifecycle and rebinding to the included progress layout binding, which is the only observed
 * field.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvarel.R;

public class CheckoutFragmentBindingImpl extends CheckoutFragmentBinding {

    /**
     * Null-annotated because a layout without includes stores null here, as the row binding does.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 60 is the total slot count: slot 0 for the root, slot 1 for the include and 58 id slots
        // numbered 2 to 59. It must equal the count passed to mapBindings.
        sIncludes = new IncludedLayouts(60);
        // The include sits in slot 0, its binding goes to slot 1, and it is inflated from
        // R.layout.progress_layout.
        sIncludes.setIncludes(0, 
            new String[] {"progress_layout"},
            new int[] {1},
            new int[] {R.layout.progress_layout});
        // Each id's value is its slot, and the slots are unique and run contiguously from 2 to 59;
        // adding a view means appending slot 60 and raising both counts to 61.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.layoutStorePickup, 5);
        sViewsWithIds.put(R.id.switchStorePickup, 6);
        sViewsWithIds.put(R.id.layoutStorePickupAddress, 7);
        sViewsWithIds.put(R.id.storeLocationTitle, 8);
        sViewsWithIds.put(R.id.storePickupLocation, 9);
        sViewsWithIds.put(R.id.layoutDirections, 10);
        sViewsWithIds.put(R.id.imageViewDirection, 11);
        sViewsWithIds.put(R.id.deliveryScheduleLayout, 12);
        sViewsWithIds.put(R.id.deliveryScheduleTitle, 13);
        sViewsWithIds.put(R.id.deliverySchedule, 14);
        sViewsWithIds.put(R.id.timeImage, 15);
        sViewsWithIds.put(R.id.deliveryTimeText, 16);
        sViewsWithIds.put(R.id.checkoutNotesLayout, 17);
        sViewsWithIds.put(R.id.checkoutNotesTitle, 18);
        sViewsWithIds.put(R.id.predefinedNotesList, 19);
        sViewsWithIds.put(R.id.checkoutNotes, 20);
        sViewsWithIds.put(R.id.mapParent, 21);
        sViewsWithIds.put(R.id.mapView, 22);
        sViewsWithIds.put(R.id.deliveryLocationTitle, 23);
        sViewsWithIds.put(R.id.headerView, 24);
        sViewsWithIds.put(R.id.tipsLayout, 25);
        sViewsWithIds.put(R.id.headerText, 26);
        sViewsWithIds.put(R.id.tipOptionsList, 27);
        sViewsWithIds.put(R.id.billingInfoLayout, 28);
        sViewsWithIds.put(R.id.billingInfoTitle, 29);
        sViewsWithIds.put(R.id.billingInfoCompany, 30);
        sViewsWithIds.put(R.id.billingInfoVat, 31);
        sViewsWithIds.put(R.id.summaryLayout, 32);
        sViewsWithIds.put(R.id.summaryTitle, 33);
        sViewsWithIds.put(R.id.priceInformation, 34);
        sViewsWithIds.put(R.id.recyclerViewBasket, 35);
        sViewsWithIds.put(R.id.promotional_layout, 36);
        sViewsWithIds.put(R.id.promoCodeButton, 37);
        sViewsWithIds.put(R.id.addWalletPaymentTv, 38);
        sViewsWithIds.put(R.id.terms_and_conditions_layout, 39);
        sViewsWithIds.put(R.id.terms_icon, 40);
        sViewsWithIds.put(R.id.terms_and_conditions_label, 41);
        sViewsWithIds.put(R.id.bottomBar, 42);
        sViewsWithIds.put(R.id.addressBar, 43);
        sViewsWithIds.put(R.id.title, 44);
        sViewsWithIds.put(R.id.pinIcon, 45);
        sViewsWithIds.put(R.id.addressBarText, 46);
        sViewsWithIds.put(R.id.deliveryAddressIcon, 47);
        sViewsWithIds.put(R.id.paymentBar, 48);
        sViewsWithIds.put(R.id.paymentTitle, 49);
        sViewsWithIds.put(R.id.paymentImage, 50);
        sViewsWithIds.put(R.id.paymentText, 51);
        sViewsWithIds.put(R.id.confirmButton, 52);
        sViewsWithIds.put(R.id.nextButton, 53);
        sViewsWithIds.put(R.id.totalItems, 54);
        sViewsWithIds.put(R.id.totalPrice, 55);
        sViewsWithIds.put(R.id.totalText, 56);
        sViewsWithIds.put(R.id.arrowRight, 57);
        sViewsWithIds.put(R.id.mapLayout, 58);
        sViewsWithIds.put(R.id.closeButton, 59);
    }

    /**
     * mapBindings walks root once and returns an array of 60 entries; an entry stays null if its
     * view is not found, and the casts below accept null, so the failure would only show up later
     * as a null field.
     */
    public CheckoutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private CheckoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, the first
        // view parameter, addWalletPaymentTv, takes bindings[38] because sViewsWithIds maps
        // R.id.addWalletPaymentTv to 38, and progressLayout takes bindings[1], the include slot.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.EditText) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageButton) bindings[59]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[45]
            , (com.dravirel.module.utils.view.MyListView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (com.dravirel.module.databinding.ProgressLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            );
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding's pass.
        setContainedBinding(this.progressLayout);
        // Drops the plain tag on the root layout view; setRootTag then stores this binding on the
        // root under a keyed tag, which is what later lookups of the binding from a view read.
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, even though no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the flag left unnamed in the mapping below; it does not include 0x1L,
                // the include's flag, because the include is invalidated separately on the next
                // line.
                mDirtyFlags = 0x2L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are set or the include still has its own, so
     * one call answers for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores every id and value and reports true; nothing in this binding reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the include, so both bindings observe under one lifecycle.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id falls through to false, which tells the
        // caller that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((com.dravirel.module.databinding.ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1L and returns true so the caller schedules a rebind; any other fieldId returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeProgressLayout(com.dravirel.module.databinding.ProgressLayoutBinding ProgressLayout, int fieldId) {
        // field id 0 stands for a change of the whole binding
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
        // The flags are cleared under the lock before the include is bound, so a change that
        // arrives during the pass sets fresh flags instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings; this binding has no expressions of its own to
        // evaluate.
        executeBindingsOn(progressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): null
        flag mapping end*/
}
