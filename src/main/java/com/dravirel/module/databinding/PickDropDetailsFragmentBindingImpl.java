/*
 * Concrete binding for pick_drop_details_fragment that places its fourteen id-bearing views into a
 * fifteen-slot array, passes them to PickDropDetailsFragmentBinding in that class's parameter
 * order, and then keeps a single dirty flag. No variables or observable fields exist here, so a
 * rebind only clears the flag and writes nothing into the views.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class PickDropDetailsFragmentBindingImpl extends PickDropDetailsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each id; slot 0 is reserved for the root LinearLayout, so the ids use slots
     * 1 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.checkoutNotesTitle, 1);
        sViewsWithIds.put(R.id.notes, 2);
        sViewsWithIds.put(R.id.specialNoteTitleTv, 3);
        sViewsWithIds.put(R.id.specialNoteTv, 4);
        sViewsWithIds.put(R.id.concent, 5);
        sViewsWithIds.put(com.ixvarel.R.id.checkbox, 6);
        sViewsWithIds.put(R.id.consentText, 7);
        sViewsWithIds.put(R.id.layoutVoiceNote, 8);
        sViewsWithIds.put(R.id.imageViewVoiceNote, 9);
        sViewsWithIds.put(R.id.addVoice, 10);
        sViewsWithIds.put(R.id.layoutImage, 11);
        sViewsWithIds.put(R.id.imageViewDetailsImage, 12);
        sViewsWithIds.put(R.id.addImage, 13);
        // Unlike the other ids, the confirm button's id is taken from com.dranebex.ui.R.
        sViewsWithIds.put(com.dranebex.ui.R.id.confirm_button, 14);
    }
    private final LinearLayout mboundView0;

    public PickDropDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 array slots are the root slot plus the 14 id slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PickDropDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 13 (addImage) comes first and
        // slot 4 (specialNoteTv) comes last. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts out dirty so that the first rebind gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used; any nonzero value counts as pending.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Accepts any id without storing anything, as there are no variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that executeBindings does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
