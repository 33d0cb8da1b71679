package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.progress_layout, the progress overlay that screens include; only its root is shown and hidden.
 */
public abstract class ProgressLayoutBinding extends ViewDataBinding {

    protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
