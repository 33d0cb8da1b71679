/*
 * Exposes the grid layout's RecyclerView as a public final field. Callers obtain an instance
 * through inflate or bind. Overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads. Those always pass the view_grid layout id to
 * ViewDataBinding and cast the result to this class.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class ViewGridBinding extends ViewDataBinding {
    public final RecyclerView recyclerGridView;

    /**
     * Stores the RecyclerView resolved by the subclass; _localFieldCount passes straight to the
     * superclass.
     */
    public ViewGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerGridView = recyclerGridView;
    }

    /**
     * When attachToRoot is false, the caller must attach the returned root view to a parent.
     */
    public static ViewGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        return (ViewGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_grid, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view starts detached.
     */
    public static ViewGridBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    @Deprecated
    public static ViewGridBinding inflate(LayoutInflater inflater, Object component)
    {
        return (ViewGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_grid, null, false, component);
    }

    /**
     * The view must come from view_grid for the cast in the delegated overload to hold.
     */
    public static ViewGridBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    @Deprecated
    public static ViewGridBinding bind(View view, Object component)
    {
        return (ViewGridBinding)ViewDataBinding.bind(component, view, R.layout.view_grid);
    }
}
