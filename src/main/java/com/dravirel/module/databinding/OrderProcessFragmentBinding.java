/*
 * Declares the one layout variable, the fragment that receives the delivery-or-pickup choice, and
 * leaves storing it to the subclass; reading it back is plain.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.presentation.order.OrderProcessFragment;

/**
 * Binding for R.layout.fragment_order_process, the delivery-or-pickup choice; each button hands its choice to the callback.
 */
public abstract class OrderProcessFragmentBinding extends ViewDataBinding {

    /**
     * Null until setCallback runs; while it is null the subclass drops clicks.
     */
    @Nullable
    protected OrderProcessFragment mCallback;

    protected OrderProcessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCallback(@Nullable OrderProcessFragment callback);

    @Nullable
    public OrderProcessFragment getCallback() {
        return mCallback;
    }
}
