/*
 * Exposes the label TextView and a RelativeLayout named relativeLayout from the
 * list_item_time_picker layout. All factory overloads share that layout id. Inflation goes through
 * ViewDataBinding.inflateInternal and binding an existing view goes through ViewDataBinding.bind;
 * the shorter forms supply null for the component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ListItemTimePickerBinding extends ViewDataBinding {
  public final TextView label;

  public final RelativeLayout relativeLayout;

  /**
   * The parameter order, label then relativeLayout, must match the order in which the
   * implementation passes its array slots.
   */
  public ListItemTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Same as inflating with a null parent, attachToRoot false and no component.
   */
  public static ListItemTimePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ListItemTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ListItemTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemTimePickerBinding>inflateInternal(inflater, R.layout.list_item_time_picker, root, attachToRoot, component);
  }

  @Deprecated
  public static ListItemTimePickerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemTimePickerBinding>inflateInternal(inflater, R.layout.list_item_time_picker, null, false, component);
  }

  public static ListItemTimePickerBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * The returned object is cast from the base binding type for this layout id.
   */
  @Deprecated
  public static ListItemTimePickerBinding bind(View view, Object component) {
    return (ListItemTimePickerBinding)bind(component, view, R.layout.list_item_time_picker);
  }
}
