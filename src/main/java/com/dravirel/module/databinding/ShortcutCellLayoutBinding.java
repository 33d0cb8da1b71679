/*
 * Gives typed access to the count and label text views of the shortcut_cell_layout layout. It
 * declares no bindable variables, so callers set text directly through these fields. The static
 * inflate and bind methods hand this layout id and a binding component to ViewDataBinding, which
 * builds the concrete subclass.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ShortcutCellLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView label;

  /**
   * Stores both views. The subclass passes count from slot 2 and label from slot 1 of its bindings
   * array.
   */
  public ShortcutCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.label = label;
  }

  @NonNull
  public static ShortcutCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ShortcutCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShortcutCellLayoutBinding>inflateInternal(inflater, R.layout.shortcut_cell_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShortcutCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ShortcutCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShortcutCellLayoutBinding>inflateInternal(inflater, R.layout.shortcut_cell_layout, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout.
   */
  @NonNull
  public static ShortcutCellLayoutBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static ShortcutCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShortcutCellLayoutBinding)bind(component, view, R.layout.shortcut_cell_layout);
  }
}
