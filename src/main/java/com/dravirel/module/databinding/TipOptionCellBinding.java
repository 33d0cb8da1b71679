/*
 * Gives typed access to the single button in the tip_option_cell layout and declares no bindable
 * variables. The static inflate and bind methods pass this layout id and a binding component to
 * ViewDataBinding, which returns the matching binding. Callers then set text and listeners on
 * tipOptionButton themselves.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class TipOptionCellBinding extends ViewDataBinding {
  /**
   * The only view exposed; it is final, so it refers to the same button for the binding's whole
   * life.
   */
  @NonNull
  public final Button tipOptionButton;

  /**
   * Receives the button found in the inflated tree and keeps it.
   */
  public TipOptionCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button tipOptionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipOptionButton = tipOptionButton;
  }

  @NonNull
  public static TipOptionCellBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TipOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipOptionCellBinding>inflateInternal(inflater, R.layout.tip_option_cell, root, attachToRoot, component);
  }

  @NonNull
  public static TipOptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static TipOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TipOptionCellBinding>inflateInternal(inflater, R.layout.tip_option_cell, null, false, component);
  }

  /**
   * Binds a view tree already inflated from tip_option_cell instead of inflating a new one.
   */
  @NonNull
  public static TipOptionCellBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static TipOptionCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type, so the view must come from the
    // tip_option_cell layout.
    return (TipOptionCellBinding)bind(component, view, R.layout.tip_option_cell);
  }
}
