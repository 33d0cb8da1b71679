/*
 * Wires the fragment_email_success views to an EmailSuccessFragment so that one button opens the
 * email trouble screen. The constructor maps six view slots, keeps the root layout, builds a
 * ClickCallback with id 1 and marks flag 0x2 dirty. executeBindings then attaches the listener,
 * and a click reads the current fragment and navigates through its NavController. mDirtyFlags,
 * guarded by synchronizing on this, is the state shared by the setters and the bind pass.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;

import com.ixvarel.R;

import callback.ClickCallback;

public class FragmentEmailSuccessBindingImpl extends FragmentEmailSuccessBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id; slots 0 and 1, the root and troubleSigningInBtn, are the
        // tagged views cleared in the constructor.
        sViewsWithIds.put(R.id.cancel_img, 2);
        sViewsWithIds.put(R.id.title_txt, 3);
        sViewsWithIds.put(R.id.sent_icon_img, 4);
        sViewsWithIds.put(R.id.description_txt, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This single listener is built once and reads the fragment only when clicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback38;

    public FragmentEmailSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, the highest being description_txt at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEmailSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // The base class has no public field for the root ConstraintLayout, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.troubleSigningInBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new ClickCallback(this, 1);
        // Starts with flag 0x2 so the first bind pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field default rather than OR-ing into it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the callback; other ids return false.
        if (1 == variableId) {
            setCallback((com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment Callback) {
        // Clicks read this field live, so no listener rebinding follows a change.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Snapshot and clear under the lock so that concurrent flag changes carry into the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass triggered only by setCallback has flags 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.troubleSigningInBtn.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback should be non-null if we're notifying it
        boolean callbackCallbackNonNull = false;
        // localize instance field read
        @Nullable
        com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment callback = mCallback;

        // There is only one listener, so sourceId is not checked; a null fragment means the click
        // is ignored.
        callbackCallbackNonNull = (callback != null);

        if (callbackCallbackNonNull) {


            // navController is read at click time and must be non-null whenever a fragment is set
            // and the button is tapped.
            NavController controller = callback.navController;
            // Goes to the emailTroubleFragment destination with no arguments and no NavOptions.
            controller.navigate(R.id.emailTroubleFragment, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
