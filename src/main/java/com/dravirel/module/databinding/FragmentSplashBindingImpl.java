/*
 * Concrete splash binding that turns clicks on loginButton and browseButton into calls on the
 * SplashFragment held in mCallback. The constructor maps six view slots, creates two ClickCallback
 * listeners with source ids 1 and 2, and calls invalidateAll; the next executeBindings then
 * installs them on the buttons. Each click arrives in _internalCallbackOnClick, which reads
 * mCallback at that moment. It calls onLoginBtClick only when a callback is present and its view
 * model's UI state is ready. mDirtyFlags is guarded by the binding's lock: bit 0x1 marks a new
 * callback and bit 0x2 a full rebind.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.ixvarel.R;

public class FragmentSplashBindingImpl extends FragmentSplashBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 (loginButton and browseButton) are absent because mapBindings finds those
        // views by their binding tags; slot 0 is the top ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageButton, 3);
        sViewsWithIds.put(R.id.countryButton, 4);
        sViewsWithIds.put(com.ixvarel.R.id.content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mOldCallback;
    @NonNull
    private final android.view.View.OnClickListener mLoginCallback;

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Clears the tags mapBindings used to locate these two buttons.
        this.browseButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mOldCallback = new ClickCallback(this, 2);
        mLoginCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, replacing the all-ones initializer; the
                // callback bit comes from setCallback.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "callback" variable
        if (1 == variableId) {
            setCallback((com.dravirel.module.feature_authentication.presentation.splash.SplashFragment) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.dravirel.module.feature_authentication.presentation.splash.SplashFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a callback set before the first pass does not cancel
            // the listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // A callback change alone (flags 0x1) changes no view in executeBindings; the listeners
        // pick up the new mCallback when the next click arrives.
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
            // Copying and clearing under the lock keeps any bits set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so both listeners are installed. A later
        // setCallback leaves 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.browseButton.setOnClickListener(mOldCallback);
            this.loginButton.setOnClickListener(mLoginCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dravirel.module.feature_authentication.presentation.splash.SplashFragment callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull;
                callbackJavaLangObjectNull = (callback) != (null);
                // A null callback or a state that is not ready makes the click do nothing.
                if (callbackJavaLangObjectNull && callback.getViewModel().uiState.getValue().ready) {
                    callback.onLoginBtClick(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dravirel.module.feature_authentication.presentation.splash.SplashFragment callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull;
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull && callback.getViewModel().uiState.getValue().ready) {
                    // browseButton, wired through mOldCallback, passes false where loginButton
                    // passes true.
                    callback.onLoginBtClick(false);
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
