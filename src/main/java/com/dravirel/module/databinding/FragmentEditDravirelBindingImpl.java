/*
 * Connects the edit-address views to an EditDravirelFragment that handles three buttons. The
 * constructor resolves 29 view slots and passes them to the base class. It then builds one
 * ClickCallback per button and marks the binding dirty. A later executeBindings pass attaches
 * those callbacks, and each click reads the current fragment from mCallback and calls its matching
 * handler. mDirtyFlags is the state shared by setCallback, invalidateAll and executeBindings, and
 * all three guard it by synchronizing on this.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvarel.R;

import callback.ClickCallback;

/**
 * Binds the edit-address layout to an EditDravirelFragment and routes close, save and pin-update
 * clicks to it through ClickCallback ids 3, 2 and 1.
 */
public class FragmentEditDravirelBindingImpl extends FragmentEditDravirelBinding implements ClickCallback.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array for views found by id; slots 0 to 3
        // are absent because root, updatePin, saveButton and closeButton are the tagged views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.headerView, 6);
        sViewsWithIds.put(com.ixvarel.R.id.scrollView, 7);
        sViewsWithIds.put(R.id.mapParent, 8);
        sViewsWithIds.put(R.id.mapView, 9);
        sViewsWithIds.put(R.id.areaTitle, 10);
        sViewsWithIds.put(R.id.areaField, 11);
        sViewsWithIds.put(R.id.additionalInfoLabel, 12);
        sViewsWithIds.put(R.id.moreInfoField, 13);
        sViewsWithIds.put(R.id.layoutMoreAddressInfo, 14);
        sViewsWithIds.put(R.id.zoneField, 15);
        sViewsWithIds.put(R.id.floorField, 16);
        sViewsWithIds.put(R.id.streetField, 17);
        sViewsWithIds.put(R.id.buildingField, 18);
        sViewsWithIds.put(R.id.layoutAddressTypes, 19);
        sViewsWithIds.put(R.id.imageViewHome, 20);
        sViewsWithIds.put(R.id.imageViewWork, 21);
        sViewsWithIds.put(R.id.imageViewOther, 22);
        sViewsWithIds.put(R.id.addressOther, 23);
        sViewsWithIds.put(R.id.cl_postalCode, 24);
        sViewsWithIds.put(R.id.postalCodeLabel, 25);
        sViewsWithIds.put(R.id.postalCodeField, 26);
        sViewsWithIds.put(R.id.deleteDravirelButton, 27);
        sViewsWithIds.put(R.id.mapLayout, 28);
    }
    /**
     * The three listeners are created once in the constructor and reused on every bind pass; they
     * read mCallback only when clicked, so swapping the fragment needs no new listeners.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public FragmentEditDravirelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 29 must exceed the highest slot used, which is 28 for mapLayout; the
        // filled array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentEditDravirelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange returns false; each array
        // element is cast to the widget type of the base constructor parameter in the same
        // position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[15]
            );
        // Clearing the tags after mapping leaves the bound views without leftover lookup tags.
        this.closeButton.setTag(null);
        this.root.setTag(null);
        this.saveButton.setTag(null);
        this.updatePin.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallback(this, 3);
        mCallback10 = new ClickCallback(this, 2);
        mCallback9 = new ClickCallback(this, 1);
        // Schedules the first pass, which sets the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones initial value (field
                // initializers run before this constructor body) with only flag 0x2, the one flag
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a lone 0x1 from setCallback reports pending work even though
            // executeBindings does nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the callback variable; any other id leaves the binding unchanged and returns
        // false so the caller knows it was not handled.
        if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.address.edit.EditDravirelFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dravirel.module.presentation.address.edit.EditDravirelFragment Callback) {
        // The field is written before the dirty flag and clicks read it live, so a new or null
        // fragment takes effect on the next click without rebinding listeners.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set by another thread during this pass
        // survives into the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only flag 0x2 attaches listeners: after construction dirtyFlags is 0x2 and all three are
        // set; after setCallback alone it is 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback11);
            this.saveButton.setOnClickListener(mCallback10);
            this.updatePin.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback should be non-null if we're notifying it
        boolean callbackCallbackNonNull = false;
        // An id outside 1 to 3 matches no case, and the click is ignored.
        switch(sourceId)
        {
            case 3: {
                // localize instance field read
                @Nullable
                com.dravirel.module.presentation.address.edit.EditDravirelFragment callback = mCallback;

            // Reading mCallback once into a local keeps the null check and the call on the same
            // object even if setCallback runs concurrently; with no fragment set, the click is
            // dropped.
            callbackCallbackNonNull = (callback != null);

            if (callbackCallbackNonNull) {


                callback.onCloseClick();
            }
                break;
            }
            case 2: {
                // localize instance field read
                @Nullable
                com.dravirel.module.presentation.address.edit.EditDravirelFragment callback = mCallback;

            callbackCallbackNonNull = (callback != null);

            if (callbackCallbackNonNull) {


                callback.onSaveClick();
            }
                break;
            }
            case 1: {
                // localize instance field read
                @Nullable
                com.dravirel.module.presentation.address.edit.EditDravirelFragment callback = mCallback;

            callbackCallbackNonNull = (callback != null);

            if (callbackCallbackNonNull) {


                callback.onUpdatePinClick();
            }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
