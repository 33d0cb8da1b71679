/*
 * Binds the user info form layout, which holds fifteen referenced views plus an included progress
 * layout. The static tables give each view its slot in a 16-element array: slot 0 is the root,
 * slot 1 is the include, and slots 2–15 are views looked up by id. The superclass fields are then
 * filled from those slots. The included binding is tied to this one for invalidation, pending
 * checks, lifecycle owner and execution, so both rebind as one unit.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixvarel.R;

public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(16);
        // The include at root index 0 is the progress_layout file, and its binding goes to slot 1,
        // which later becomes progressBar.
        sIncludes.setIncludes(0, new String[] {"progress_layout"}, new int[] {1}, new int[] {R.layout.progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
        sViewsWithIds.put(R.id.nameField, 5);
        sViewsWithIds.put(R.id.phoneField, 6);
        sViewsWithIds.put(R.id.ccp, 7);
        sViewsWithIds.put(R.id.phoneNumberField, 8);
        sViewsWithIds.put(R.id.emailField, 9);
        sViewsWithIds.put(R.id.termsLayout, 10);
        sViewsWithIds.put(com.ixvarel.R.id.checkbox, 11);
        sViewsWithIds.put(R.id.termsText, 12);
        sViewsWithIds.put(R.id.optInLayout, 13);
        sViewsWithIds.put(R.id.optInCheck, 14);
        sViewsWithIds.put(R.id.optInText, 15);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public UserInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 16 must cover the highest index used above, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: field 0 stands for progressBar, as onFieldChange's switch
        // shows.
        super(bindingComponent, root, 1
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[7]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (com.dravirel.module.databinding.ProgressLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child binding to this one, so the child's rebind requests go through this
        // parent rather than scheduling separately.
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation, and bit 0x1 means a progressBar change. For
                // example, invalidateAll leaves 0x2, a later progressBar change makes it 0x3, and
                // executeBindings resets it to 0.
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
        // Still reports pending work when this binding is clean but the included one is not.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.dravirel.module.databinding.ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(ProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 marks this binding dirty; changes to any other field of progressBar are
        // ignored and return false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so its work is just to run the included
        // binding's pending bindings.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
