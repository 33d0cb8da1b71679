/*
 * Connects the view hierarchy of order_details_fragment to OrderDetailsFragmentBinding. A static
 * table gives each of 74 view ids a slot from 1 to 74. The public constructor has mapBindings walk
 * the root and fill a 75-element array, and the private constructor casts each slot to its view
 * type and passes the views to the superclass in its alphabetical parameter order. Slot 0 holds
 * the root, which is kept in mboundView0. There are no variables or observed fields, so the
 * remaining methods only maintain one pending-rebind flag under the object's lock.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class OrderDetailsFragmentBindingImpl extends OrderDetailsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of entries in this table, not field order. The private
        // constructor must cast bindings[n] to the type of the view registered at slot n, or a
        // ClassCastException is thrown during construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.referLayout, 4);
        sViewsWithIds.put(R.id.referTitle, 5);
        sViewsWithIds.put(R.id.referButton, 6);
        sViewsWithIds.put(R.id.mapParent, 7);
        sViewsWithIds.put(R.id.mapView, 8);
        sViewsWithIds.put(R.id.headerView, 9);
        sViewsWithIds.put(R.id.voucherView, 10);
        sViewsWithIds.put(R.id.barcodeView, 11);
        sViewsWithIds.put(R.id.barcodeImage, 12);
        sViewsWithIds.put(R.id.barcodeText, 13);
        sViewsWithIds.put(R.id.serialNumberView, 14);
        sViewsWithIds.put(R.id.serialNumberImage, 15);
        sViewsWithIds.put(R.id.serialNumberText, 16);
        sViewsWithIds.put(R.id.etaLayout, 17);
        sViewsWithIds.put(R.id.eta, 18);
        sViewsWithIds.put(R.id.etaLabel, 19);
        sViewsWithIds.put(R.id.orderDetailsParentLayout, 20);
        sViewsWithIds.put(R.id.orderDetailRecyclerView, 21);
        sViewsWithIds.put(R.id.statusLayout, 22);
        sViewsWithIds.put(R.id.newOrderImg, 23);
        sViewsWithIds.put(R.id.newOrderText, 24);
        sViewsWithIds.put(R.id.newOrderDate, 25);
        sViewsWithIds.put(R.id.confirmedLayout, 26);
        sViewsWithIds.put(R.id.confirmedImage, 27);
        sViewsWithIds.put(R.id.confirmedText, 28);
        sViewsWithIds.put(R.id.confirmedDate, 29);
        sViewsWithIds.put(R.id.confirmedElapsed, 30);
        sViewsWithIds.put(R.id.pickupLayout, 31);
        sViewsWithIds.put(R.id.pickupImage, 32);
        sViewsWithIds.put(R.id.pickupText, 33);
        sViewsWithIds.put(R.id.pickupDate, 34);
        sViewsWithIds.put(R.id.pickupElapsed, 35);
        sViewsWithIds.put(R.id.deliverLayout, 36);
        sViewsWithIds.put(R.id.deliverImage, 37);
        sViewsWithIds.put(R.id.deliverText, 38);
        sViewsWithIds.put(R.id.deliverDate, 39);
        sViewsWithIds.put(R.id.deliverElapsed, 40);
        sViewsWithIds.put(R.id.returnLayout, 41);
        sViewsWithIds.put(R.id.returnImage, 42);
        sViewsWithIds.put(R.id.returnText, 43);
        sViewsWithIds.put(R.id.returnDate, 44);
        sViewsWithIds.put(R.id.returnElapsed, 45);
        sViewsWithIds.put(R.id.cancelLayout, 46);
        sViewsWithIds.put(R.id.cancelImage, 47);
        sViewsWithIds.put(R.id.cancelText, 48);
        sViewsWithIds.put(R.id.cancelDate, 49);
        sViewsWithIds.put(R.id.cancelReasonLayout, 50);
        sViewsWithIds.put(R.id.cancelReasonImage, 51);
        sViewsWithIds.put(R.id.cancelReasonTitle, 52);
        sViewsWithIds.put(R.id.cancelReasonText, 53);
        sViewsWithIds.put(R.id.cancelOrderButton, 54);
        sViewsWithIds.put(R.id.feedbackLayout, 55);
        sViewsWithIds.put(R.id.layoutStorePickup, 56);
        sViewsWithIds.put(R.id.storeLocationTitle, 57);
        sViewsWithIds.put(R.id.storePickupLocation, 58);
        sViewsWithIds.put(R.id.layoutDirections, 59);
        sViewsWithIds.put(R.id.imageViewDirection, 60);
        sViewsWithIds.put(R.id.layoutStoreSchedules, 61);
        sViewsWithIds.put(R.id.storeSchedulesTitle, 62);
        sViewsWithIds.put(R.id.storeSchedules, 63);
        sViewsWithIds.put(R.id.driverSection, 64);
        sViewsWithIds.put(R.id.driverImage, 65);
        sViewsWithIds.put(R.id.driverTitle, 66);
        sViewsWithIds.put(R.id.driverName, 67);
        sViewsWithIds.put(R.id.recyclerView, 68);
        sViewsWithIds.put(R.id.notesLayout, 69);
        sViewsWithIds.put(R.id.notesText, 70);
        sViewsWithIds.put(R.id.repeatOrder, 71);
        sViewsWithIds.put(R.id.mapLayout, 72);
        sViewsWithIds.put(R.id.closeButton, 73);
        // Slot 74 is the highest, which fixes the array size of 75 used in the constructor below.
        sViewsWithIds.put(R.id.speedDial, 74);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 75 is the highest slot, 74, plus slot 0 for the root. A new id placed at slot
        // 75 would also need this number raised, or the array would be too short for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    private OrderDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, the first parameter,
        // barcodeImage, takes bindings[12] because R.id.barcodeImage sits at 12, and the
        // second-to-last parameter, toolbar, takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageButton) bindings[73]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Button) bindings[55]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[71]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[74]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then records this binding on root so it can
        // be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending and schedules it; when executeBindings runs, it only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so the only work is resetting the
            // flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock and after the flag is stored, so the scheduled executeBindings
        // already sees the flag set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it, so a value set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing; the passed object is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, since the superclass was given a count of 0,
        // so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
