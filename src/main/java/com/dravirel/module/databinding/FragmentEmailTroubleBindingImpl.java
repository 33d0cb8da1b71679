/*
 * Links the fragment_email_trouble views to an EmailTroubleFragment so the resend button asks the
 * view model to send the email again. The constructor resolves five slots, keeps the root layout,
 * creates a ClickCallback with id 1 and schedules a pass. executeBindings attaches that callback
 * to emailResendBtn. Each click, if a fragment is set, disables the button through the fragment's
 * binding and sends EmailAuthEvent.ResendEmail to its EmailViewModel. The setters and the bind
 * pass share the dirty flags under a lock on this.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvarel.R;
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel;

import callback.ClickCallback;

import app.email.EmailAuthEvent;

public class FragmentEmailTroubleBindingImpl extends FragmentEmailTroubleBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by id; slot 0 (root) and slot 1 (emailResendBtn) are the tagged
        // views.
        sViewsWithIds.put(R.id.cancel_img, 2);
        sViewsWithIds.put(R.id.trouble_txt, 3);
        sViewsWithIds.put(R.id.trouble_description_txt, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;

    public FragmentEmailTroubleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEmailTroubleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.emailResendBtn.setTag(null);
        // The root layout is kept privately because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new ClickCallback(this, 1);
        // Sets flag 0x2 and requests the first pass, which attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value instead of combining with it.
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
        // Only id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setCallback((com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment Callback) {
        // Click handling reads this at click time, so changing it needs no rebind of the listener.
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
        // Flags are copied and reset together under the lock, so a flag set mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped when only the callback flag 0x1 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.emailResendBtn.setOnClickListener(mCallback37);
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
        com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment callback = mCallback;

        // There is a single listener, so sourceId is not examined; with no fragment set, the click
        // does nothing.
        callbackCallbackNonNull = (callback != null);

        if (callbackCallbackNonNull) {


            // Reaches the button through the fragment's binding field.
            FragmentEmailTroubleBinding binding = callback.binding;
            // The button is disabled before the event is sent, so further taps send no more
            // events; nothing in this class enables it again.
            binding.emailResendBtn.setEnabled(false);
            ((EmailViewModel) callback.viewModelLazy.getValue()).handleEvent(EmailAuthEvent.ResendEmail.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
