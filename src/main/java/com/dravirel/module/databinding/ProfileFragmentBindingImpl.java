/*
 * Concrete binding for profile_fragment that looks up its 45 views once and then tracks pending
 * work with a single flag. The static table assigns each view id a slot from 1 to 44, and slot 0
 * holds the root. mapBindings fills the 45-entry array, and the private constructor casts each
 * slot and passes them to the parent in the parent's parameter order. After that, the views are
 * only reached through the parent's fields. invalidateAll, hasPendingBindings and executeBindings
 * share the dirty flag under this object's lock, and a rebind changes no view.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids listed here, with toolbar as 1 and contact as
        // 44. The highest slot is 44, and slot 0 is the root, so mapBindings needs 45 entries.
        // Adding a view means taking slot 45 and raising that count to 46.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.orders, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.viewAll, 5);
        sViewsWithIds.put(R.id.ordersRecyclerView, 6);
        sViewsWithIds.put(R.id.accountInfoLayout, 7);
        sViewsWithIds.put(R.id.textViewName, 8);
        sViewsWithIds.put(R.id.textViewEmail, 9);
        sViewsWithIds.put(R.id.walletLayout, 10);
        sViewsWithIds.put(R.id.walletImage, 11);
        sViewsWithIds.put(R.id.wallet_amount, 12);
        sViewsWithIds.put(R.id.webViewsLayouts, 13);
        sViewsWithIds.put(R.id.favoriteLayout, 14);
        sViewsWithIds.put(R.id.favoriteImage, 15);
        sViewsWithIds.put(R.id.notifyMeLayout, 16);
        sViewsWithIds.put(R.id.notifyMeImage, 17);
        sViewsWithIds.put(R.id.orderHistory, 18);
        sViewsWithIds.put(R.id.orderHistoryImage, 19);
        sViewsWithIds.put(R.id.faqCell, 20);
        sViewsWithIds.put(R.id.faqImage, 21);
        sViewsWithIds.put(R.id.contactUsLayout, 22);
        sViewsWithIds.put(R.id.contactUsImage, 23);
        sViewsWithIds.put(R.id.promoLayout, 24);
        sViewsWithIds.put(R.id.promoImage, 25);
        sViewsWithIds.put(R.id.shareAppLayout, 26);
        sViewsWithIds.put(R.id.shareAppImage, 27);
        sViewsWithIds.put(R.id.addressesLayout, 28);
        sViewsWithIds.put(R.id.addressImage, 29);
        sViewsWithIds.put(R.id.paymentsLayout, 30);
        sViewsWithIds.put(R.id.paymentImage, 31);
        sViewsWithIds.put(R.id.language, 32);
        sViewsWithIds.put(R.id.languageImage, 33);
        sViewsWithIds.put(R.id.settingsLayout, 34);
        sViewsWithIds.put(R.id.settingsImage, 35);
        sViewsWithIds.put(R.id.termsCell, 36);
        sViewsWithIds.put(R.id.termsImage, 37);
        sViewsWithIds.put(R.id.privacyCell, 38);
        sViewsWithIds.put(R.id.privacyImage, 39);
        sViewsWithIds.put(R.id.deactivate, 40);
        sViewsWithIds.put(R.id.deleteAccount, 41);
        sViewsWithIds.put(R.id.speedDial, 42);
        sViewsWithIds.put(R.id.dummyViews, 43);
        sViewsWithIds.put(R.id.contact, 44);
    }

    /**
     * All bits set at construction mark the binding dirty until the first executeBindings. The
     * constructor's invalidateAll then leaves only bit 0.
     */
    private long mDirtyFlags = -1L;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 must be at least one more than the highest slot in the table, or mapBindings has no
        // entry to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first is
        // accountInfoLayout from slot 7, the second addressImage from slot 29, the root
        // RelativeLayout comes from slot 0, and toolbar comes from slot 1 near the end. Each cast
        // must match the type of the view carrying that id in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[42]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            );
        // this.root is the RelativeLayout field from slot 0, while the unqualified root on the
        // next line is the View parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Runs after the views are stored, so the rebind it requests can rely on every field being
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a later rebind after marking the binding dirty. executeBindings is what clears
        // the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever id or value is passed and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no change triggers a rebind through this path.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work done when bindings run is resetting the flag to zero.
            mDirtyFlags = 0;
        }
    }
}
