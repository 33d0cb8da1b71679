/*
 * Holds the order history screen's list, title label and toolbar as final fields set once in the
 * constructor, so screen code reaches them directly instead of looking views up by id; the bind
 * machinery comes from ViewDataBinding.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for R.layout.order_history_fragment, the order history list under its toolbar.
 */
public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The view arguments arrive in the order the subclass reads them from its binding slots 1 to
     * 3.
     */
    protected OrderHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, TextView titleLabel, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
    }
}
