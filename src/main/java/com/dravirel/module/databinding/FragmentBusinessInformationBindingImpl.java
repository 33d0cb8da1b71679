/*
 * Concrete binding for fragment_business_information that finds the layout's views once and passes
 * them to the abstract parent. sViewsWithIds gives view ids their slot numbers, and mapBindings
 * fills a 13-slot array with the root in slot 0. The private constructor then casts each slot to
 * the parent's field types. With no variables or observable fields, rebinding only flips
 * mDirtyFlags between pending and clear.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class FragmentBusinessInformationBindingImpl extends FragmentBusinessInformationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots here must match the casts below. For example, R.id.businessId is 7, and
        // bindings[7] becomes the businessId RadioButton.
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.textViewSubtitle, 3);
        sViewsWithIds.put(R.id.businessIdText, 4);
        sViewsWithIds.put(R.id.order_process, 5);
        sViewsWithIds.put(R.id.businessInfoRg, 6);
        sViewsWithIds.put(R.id.businessId, 7);
        sViewsWithIds.put(R.id.personalId, 8);
        sViewsWithIds.put(R.id.businessNameText, 9);
        sViewsWithIds.put(R.id.checkBoxAgreement, 10);
        sViewsWithIds.put(R.id.skipForNowButton, 11);
        sViewsWithIds.put(R.id.confirmButton, 12);
    }

    public FragmentBusinessInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 covers the root at slot 0 plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // this.root is the ConstraintLayout field taken from bindings[0], while the bare root is
        // the View parameter; both are the layout root. Its tag is cleared before setRootTag
        // records this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Forces one pending pass after construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind pass, since no expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
