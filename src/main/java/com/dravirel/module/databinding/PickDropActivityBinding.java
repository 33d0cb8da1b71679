/*
 * Holds final typed references to seventeen views of the pick_drop_activity layout: the pickup and
 * drop-off pins and text, the ETA and price labels, the trip-type switch and its layout, and the
 * confirm area. It declares no binding variables and no setters, so it serves only as a cache of
 * views. Every static factory resolves to inflateInternal or bind with
 * R.layout.pick_drop_activity, and the overloads without a component argument forward the default
 * DataBindingComponent.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvarel.R;

public abstract class PickDropActivityBinding extends ViewDataBinding {
  public final ImageView arrowRight;

  public final RelativeLayout bottomTextLayout;

  /**
   * A RelativeLayout rather than a button, so any click handling has to be set on the layout view
   * itself.
   */
  public final RelativeLayout confirmButton;

  public final TextView deliveryChargePrice;

  public final RelativeLayout deliveryDetails;

  public final TextView deliveryLocation;

  public final ImageView dropOffPin;

  public final TextView etaLabel;

  public final TextView etaTime;

  /**
   * A RelativeLayout container, not a map widget; any map content has to be placed inside it.
   */
  public final RelativeLayout mapView;

  public final RelativeLayout pickupDetails;

  public final TextView pickupLocation;

  public final ImageView pickupPin;

  public final TextView surgePrice;

  public final TextView title;

  /**
   * The framework android.widget.Switch, so its checked state is read with isChecked.
   */
  public final Switch tripType;

  public final RelativeLayout tripTypeLayout;

  /**
   * Each view is stored once in a final field; the argument order must match the order in which
   * the concrete subclass passes its mapped views.
   */
  public PickDropActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRight, RelativeLayout bottomTextLayout, RelativeLayout confirmButton,
      TextView deliveryChargePrice, RelativeLayout deliveryDetails, TextView deliveryLocation,
      ImageView dropOffPin, TextView etaLabel, TextView etaTime, RelativeLayout mapView,
      RelativeLayout pickupDetails, TextView pickupLocation, ImageView pickupPin,
      TextView surgePrice, TextView title, Switch tripType, RelativeLayout tripTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.bottomTextLayout = bottomTextLayout;
    this.confirmButton = confirmButton;
    this.deliveryChargePrice = deliveryChargePrice;
    this.deliveryDetails = deliveryDetails;
    this.deliveryLocation = deliveryLocation;
    this.dropOffPin = dropOffPin;
    this.etaLabel = etaLabel;
    this.etaTime = etaTime;
    this.mapView = mapView;
    this.pickupDetails = pickupDetails;
    this.pickupLocation = pickupLocation;
    this.pickupPin = pickupPin;
    this.surgePrice = surgePrice;
    this.title = title;
    this.tripType = tripType;
    this.tripTypeLayout = tripTypeLayout;
  }

  public static PickDropActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument form, which uses a null parent and attachToRoot false, so the
   * caller attaches the returned root.
   */
  public static PickDropActivityBinding inflate(LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  public static PickDropActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PickDropActivityBinding>inflateInternal(inflater, R.layout.pick_drop_activity, root, attachToRoot, component);
  }

  @Deprecated
  public static PickDropActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PickDropActivityBinding>inflateInternal(inflater, R.layout.pick_drop_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated pick_drop_activity layout; the result is cast to this
   * type.
   */
  public static PickDropActivityBinding bind(View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static PickDropActivityBinding bind(View view, Object component) {
    return (PickDropActivityBinding)bind(component, view, R.layout.pick_drop_activity);
  }
}
