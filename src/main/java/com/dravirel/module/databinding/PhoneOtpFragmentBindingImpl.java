package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import auth.AuthEvent;
import auth.PhoneAuthState;

import callbacks.ClickCallback;

import com.ixvarel.R;
import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Concrete binding that attaches the resend and verify click listeners and forwards clicks to the
 * fragment.
 */
public class PhoneOtpFragmentBindingImpl extends PhoneOtpFragmentBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    // callbacks
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback41;

    static {
        sIncludes = null;
        // Slots 3 to 12 hold id-only views; 0 to 2 are the root and the two buttons, which carry
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.otp_layout, 4);
        sViewsWithIds.put(R.id.square1, 5);
        sViewsWithIds.put(R.id.square2, 6);
        sViewsWithIds.put(R.id.square3, 7);
        sViewsWithIds.put(R.id.square4, 8);
        sViewsWithIds.put(R.id.square5, 9);
        sViewsWithIds.put(R.id.square6, 10);
        sViewsWithIds.put(R.id.label_expire_txt, 11);
        sViewsWithIds.put(R.id.expire_time_txt, 12);
    }
    // dirty flag; 0x2: callback changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public PhoneOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhoneOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resendCodeBtn.setTag(null);
        this.verifyOtpBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new ClickCallback(this, 2);
        mCallback40 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit; replaces any pending bits since it covers them.
                mDirtyFlags = 0x4L;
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
        // Variable id 8 is the state and 1 the callback; other ids are rejected.
        if (8 == variableId) {
            setState((PhoneAuthState) variable);
        }
        else if (1 == variableId) {
            setCallback((PhoneOtpFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(PhoneAuthState State) {
        // Sets no dirty bit and requests no rebind, as no view depends on the state.
        this.mState = State;
    }
    @Override
    public void setCallback(PhoneOtpFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a new callback alone does not reattach
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.resendCodeBtn.setOnClickListener(mCallback41);
            this.verifyOtpBtn.setOnClickListener(mCallback40);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                PhoneOtpFragment callback = mCallback;
                if (callback != null) {
                    PhoneOtpFragmentBinding binding = callback.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View resendCodeBtn = binding.resendCodeBtn;
                    Intrinsics.checkNotNullExpressionValue(resendCodeBtn, "binding.resendCodeBtn");
                    // Visibility 8 is View.GONE; the button stays hidden until something else
                    // shows it again.
                    resendCodeBtn.setVisibility(8);
                    callback.getViewModel().handleEvent(AuthEvent.ResendCodeRequest.INSTANCE);
                }
                break;
            }
            case 1: {
                PhoneOtpFragment callback1 = mCallback;
                if (callback1 != null) {
                    // The second argument is true unless the screen was opened from user info.
                    callback1.getViewModel().handleEvent(
                            new AuthEvent.OtpTimerToggled(callback1.getEnteredOtp(), !callback1.fromUserInfoScreen));
                }
                break;
            }
        }
    }
}
