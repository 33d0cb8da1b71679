/*
 * Gives typed access to the views of nok_alert_layout: a title, a message, an image, a confirm
 * button and a cancel text. The constructor only stores the views it is handed. Every static bind
 * and inflate entry point ends in ViewDataBinding.bind or inflateInternal with this layout id. The
 * overloads without a component first fetch the default component and then forward to the
 * deprecated overloads that take one.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class NokAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView image;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it. The
   * caller must pass the views already cast and in this exact order.
   */
  public NokAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, Button confirmButton, TextView dialogMessage, TextView dialogTitle,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.image = image;
  }

  @NonNull
  public static NokAlertLayoutBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated two-argument bind, which does the lookup with the fetched
    // component.
    return bind(view, component);
  }

  @NonNull
  public static NokAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokAlertLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for an existing view tree of nok_alert_layout and casts it to
    // this type.
    return (NokAlertLayoutBinding)bind(component, view, R.layout.nok_alert_layout);
  }

  @Deprecated
  @NonNull
  public static NokAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree is not added to root, but root can still supply
    // its layout parameters.
    return (NokAlertLayoutBinding)inflateInternal(inflater, R.layout.nok_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NokAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static NokAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree standalone, with no layout
    // parameters taken from a parent.
    return (NokAlertLayoutBinding)inflateInternal(inflater, R.layout.nok_alert_layout, null, false, component);
  }
}
