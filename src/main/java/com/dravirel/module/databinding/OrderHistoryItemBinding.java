package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.order_history_item, an order history row; the list reads its views by id.
 */
public abstract class OrderHistoryItemBinding extends ViewDataBinding {

    protected OrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
