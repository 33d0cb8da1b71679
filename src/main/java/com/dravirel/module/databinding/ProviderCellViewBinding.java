package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.provider_cell_view, a store cell; the list reads its views by id.
 */
public abstract class ProviderCellViewBinding extends ViewDataBinding {

    protected ProviderCellViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
