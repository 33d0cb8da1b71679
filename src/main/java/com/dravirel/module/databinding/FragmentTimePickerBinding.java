/*
 * Gives typed access to the views of the time_picker_fragment layout, either by inflating that
 * layout or by attaching to a view inflated earlier. Every factory ends in ViewDataBinding, which
 * builds the concrete subclass and hands the resolved views to the constructor below. The
 * overloads without a component fetch the default one and delegate to the deprecated overloads
 * that take it explicitly.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.applandeo.materialcalendarview.CalendarView;
import com.ixvarel.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentTimePickerBinding extends ViewDataBinding {

    @NonNull

    public final CalendarView calendarView;

    @NonNull

    public final Button deliveryTime;

    @NonNull

    public final TextView deliveryTimeTitle;

    @NonNull

    public final LinearLayout deliveryTimeWrapper;

    @NonNull

    public final ListView list;

    @NonNull

    public final TextView titleLabel;

    @NonNull

    public final MaterialToolbar toolbar;

  /**
   * Receives views the subclass has already looked up, so each field stays fixed for the life of
   * the binding; _localFieldCount tells the base class how many observable slots to track.
   */
  public FragmentTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, Button deliveryTime, TextView deliveryTimeTitle, LinearLayout deliveryTimeWrapper, ListView list, TextView titleLabel, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeTitle = deliveryTimeTitle;
    this.deliveryTimeWrapper = deliveryTimeWrapper;
    this.list = list;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Shares one code path with the explicit-component overload, so a null component is passed on
    // unchanged.
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and LayoutInflater has
    // no container against which to apply the root's layout attributes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.time_picker_fragment, null, false, component);
  }

  @NonNull
  public static FragmentTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.time_picker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimePickerBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static FragmentTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of a view inflated from time_picker_fragment and narrows
    // the result to this type.
    return (FragmentTimePickerBinding)bind(component, view, R.layout.time_picker_fragment);
  }
}
