/*
 * Concrete settings binding: a static table assigns each view id a slot, mapBindings fills a
 * 38-slot array from the view tree, and the private constructor casts each slot and passes it up
 * in the parent's field-name order. The layout declares no variables or observable fields, so
 * onFieldChange returns false and executeBindings only clears the dirty flag. That flag is set by
 * invalidateAll in the constructor, so hasPendingBindings reports true from construction until the
 * first binding pass runs. Access to the flag is synchronized on the binding.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the top view, so ids start at 1, and each slot here must equal
        // the index the constructor casts. For example, billingImage is put at 25 and read as
        // bindings[25], and version is put at 34 and read as bindings[34].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleSettings, 2);
        sViewsWithIds.put(R.id.personalInfo, 3);
        sViewsWithIds.put(R.id.personalImage, 4);
        sViewsWithIds.put(R.id.businessInfo, 5);
        sViewsWithIds.put(R.id.businessInfoImage, 6);
        sViewsWithIds.put(R.id.paymentsLayout, 7);
        sViewsWithIds.put(R.id.paymentImage, 8);
        sViewsWithIds.put(R.id.language, 9);
        sViewsWithIds.put(R.id.languageImage, 10);
        sViewsWithIds.put(R.id.country_cell, 11);
        sViewsWithIds.put(R.id.country_image, 12);
        sViewsWithIds.put(R.id.country_text, 13);
        sViewsWithIds.put(R.id.faqCell, 14);
        sViewsWithIds.put(R.id.faqImage, 15);
        sViewsWithIds.put(R.id.helpCell, 16);
        sViewsWithIds.put(R.id.helpImage, 17);
        sViewsWithIds.put(R.id.privacyCell, 18);
        sViewsWithIds.put(R.id.privacyImage, 19);
        sViewsWithIds.put(R.id.termsCell, 20);
        sViewsWithIds.put(R.id.termsImage, 21);
        sViewsWithIds.put(R.id.data_protection_cell, 22);
        sViewsWithIds.put(R.id.data_protection_image, 23);
        sViewsWithIds.put(R.id.billingView, 24);
        sViewsWithIds.put(R.id.billingImage, 25);
        sViewsWithIds.put(R.id.personalInfoLayout, 26);
        sViewsWithIds.put(R.id.nameField, 27);
        sViewsWithIds.put(R.id.phoneNumberField, 28);
        sViewsWithIds.put(R.id.genderField, 29);
        sViewsWithIds.put(R.id.birthdateField, 30);
        sViewsWithIds.put(R.id.emailField, 31);
        sViewsWithIds.put(R.id.deactivate, 32);
        sViewsWithIds.put(R.id.deleteAccount, 33);
        sViewsWithIds.put(R.id.version, 34);
        sViewsWithIds.put(R.id.urlLocalLayout, 35);
        sViewsWithIds.put(R.id.urlEditBox, 36);
        sViewsWithIds.put(R.id.updateLocalUrlBtn, 37);
    }

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array size: the highest slot, 37 (updateLocalUrlBtn), plus one. It must stay
        // one above the largest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields matches an onFieldChange that never reacts. Tracing the first arguments:
        // bindings[25], [24] and [30] land in billingImage, billingView and birthdateField, as the
        // table assigns, and the root field gets bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.EditText) bindings[31]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.EditText) bindings[28]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.Button) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[34]
            );
        // this.root is the RelativeLayout field from slot 0; the bare root on the next line is the
        // constructor parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag, so a value set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so nothing is handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is all that happens, since there are no binding expressions;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
