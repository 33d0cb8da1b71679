/*
 * Finds the web view of the profile web screen once by id and passes it to the base class; there
 * are no variables or observed fields, so binding only clears the dirty flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvarel.R;

/**
 * Binds R.layout.profile_webview_activity: slot 0 is the root, then the views in the base class's order, found by id.
 * Nothing is bound from variables; a bind pass only clears the dirty flag.
 */
public class ProfileWebviewActivityBindingImpl extends ProfileWebviewActivityBinding {

    /**
     * Maps the web view's id to slot 1; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webView, 1);
    }
    private long mDirtyFlags = -1;

    public ProfileWebviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: the root and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProfileWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is cast to WebView, so the view with that id in the layout must be one or
        // this constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken under the lock so a flag set by invalidateAll on another thread is read and reset
        // together.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
