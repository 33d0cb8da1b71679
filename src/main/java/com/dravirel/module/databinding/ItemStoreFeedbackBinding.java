/*
 * Exposes the single TextView of R.layout.item_store_feedback and provides static factories that
 * inflate the layout or bind an already inflated view. The plain factories look up the default
 * DataBindingComponent and forward to deprecated Object overloads. Those overloads call
 * ViewDataBinding with this layout id and cast the result to this class.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ItemStoreFeedbackBinding extends ViewDataBinding {
    public final TextView textView;

    /**
     * ItemStoreFeedbackBindingImpl passes the view found in slot 1 of its bindings array and 0 for
     * localFieldCount.
     */
    public ItemStoreFeedbackBinding(Object obj, View view, int localFieldCount, TextView textView2) {
        super(obj, view, localFieldCount);
        this.textView = textView2;
    }

    public static ItemStoreFeedbackBinding bind(View view) {
        // the default component, or null where none was set
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * z is forwarded as the attach-to-parent flag for inflation into viewGroup.
     */
    public static ItemStoreFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, component);
    }

    public static ItemStoreFeedbackBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, component);
    }

    @Deprecated
    public static ItemStoreFeedbackBinding bind(View view, Object obj) {
        // The view must be the root of an item_store_feedback layout for the cast to this class to
        // hold.
        return (ItemStoreFeedbackBinding) ViewDataBinding.bind(obj, view, R.layout.item_store_feedback);
    }

    @Deprecated
    public static ItemStoreFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemStoreFeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_store_feedback, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemStoreFeedbackBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates detached from any parent, so the caller is responsible for adding the root to a
        // view group.
        return (ItemStoreFeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_store_feedback, null, false, obj);
    }
}
