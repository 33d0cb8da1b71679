/*
 * Gives typed access to the views of nok_list_alert_layout: a title, a MyRecyclerView list, an
 * action button and a cancel text. The constructor stores the views it is handed. The static bind
 * and inflate methods resolve to ViewDataBinding.bind or inflateInternal with this layout id. The
 * overloads without a component fetch the default component and delegate to the deprecated
 * overloads that take one.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.ui.components.MyRecyclerView;

public abstract class NokListAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final MyRecyclerView list;

  /**
   * The view parameters must arrive already cast and in this order. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public NokListAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView cancelButton, TextView dialogTitle, MyRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.list = list;
  }

  @NonNull
  public static NokListAlertLayoutBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload, which performs the lookup with the fetched component.
    return bind(view, component);
  }

  @NonNull
  public static NokListAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokListAlertLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding attached to an existing nok_list_alert_layout tree, creating one if
    // needed, cast to this type.
    return (NokListAlertLayoutBinding)bind(component, view, R.layout.nok_list_alert_layout);
  }

  @Deprecated
  @NonNull
  public static NokListAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may supply layout parameters even when attachToRoot is false, in which case the tree is
    // not added to it.
    return (NokListAlertLayoutBinding)inflateInternal(inflater, R.layout.nok_list_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NokListAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static NokListAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so no layout parameters come from a container.
    return (NokListAlertLayoutBinding)inflateInternal(inflater, R.layout.nok_list_alert_layout, null, false, component);
  }
}
