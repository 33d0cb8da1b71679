/*
 * Wires the two buttons of the order-process layout to the fragment: at bind time each gets a
 * click listener carrying its own source id, and a click routes through _internalCallbackOnClick,
 * which calls applyDeliveryChoice(true) for id 1 and applyDeliveryChoice(false) for id 2 on
 * whatever callback is set at that moment.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirel.module.presentation.order.OrderProcessFragment;
import com.ixvarel.R;

import callback.ClickCallback;

/**
 * Binds R.layout.fragment_order_process: slot 0 is the root, then the views in the base class's order.
 * The buttons hand their clicks to the callback.
 */
public class OrderProcessFragmentBindingImpl extends OrderProcessFragmentBinding implements ClickCallback.Listener {

    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1;

    public OrderProcessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 with no id table: slot 0 is the root and slots 1 and 2 are the two bound buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private OrderProcessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        // The ids 1 and 2 given to the click callbacks are the source ids _internalCallbackOnClick
        // tells apart.
        mCallback1 = new ClickCallback(this, 1);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        mCallback2 = new ClickCallback(this, 2);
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
        // Variable id 1 is the callback; any other id is refused with false.
        if (variableId == 1) {
            setCallback((OrderProcessFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable OrderProcessFragment callback) {
        // Stores the fragment without requesting a rebind; none is needed, because the click
        // listeners read mCallback only when a click happens.
        this.mCallback = callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set by invalidateAll, so the listeners are attached on the first bind and after
        // any full invalidation.
        if ((dirtyFlags & 1) != 0) {
            mboundView1.setOnClickListener(mCallback1);
            mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so both checks below use the same callback even if setCallback
        // runs meanwhile.
        OrderProcessFragment callback = mCallback;
        // With no callback set, a click does nothing.
        if (callback == null) {
            return;
        }
        if (sourceId == 1) {
            callback.applyDeliveryChoice(true);
        }
        if (sourceId == 2) {
            callback.applyDeliveryChoice(false);
        }
    }
}
