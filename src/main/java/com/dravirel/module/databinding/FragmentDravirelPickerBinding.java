/*
 * Declares the views of the fragment_dravirel_picker layout and offers the factories that produce
 * a binding for it, either inflated fresh or attached to an existing view. Every overload ends in
 * a ViewDataBinding helper with this layout id. The overloads without a component argument supply
 * DataBindingUtil's default.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.presentation.address.DravirelPickerFragment;

/**
 * Base binding for R.layout.fragment_dravirel_picker. It exposes six views and a bindable
 * DravirelPickerFragment handler; the implementation wires the add-address click.
 */
public abstract class FragmentDravirelPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button addNewAddress;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final RelativeLayout subtitle;

  @NonNull
  public final TextView titleLabel;

  /**
   * Set only through setHandler in the subclass. The click code reads it each time, so it may be
   * null before that call.
   */
  @Bindable
  public DravirelPickerFragment mHandler;

  /**
   * Subclasses must supply the views in this order. descriptionText and titleLabel share the
   * TextView type, so swapping them still compiles but binds the wrong view.
   */
  public FragmentDravirelPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addNewAddress, TextView descriptionText, View line,
      RecyclerView searchResultList, RelativeLayout subtitle, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewAddress = addNewAddress;
    this.descriptionText = descriptionText;
    this.line = line;
    this.searchResultList = searchResultList;
    this.subtitle = subtitle;
    this.titleLabel = titleLabel;
  }

  /**
   * The subclass stores the handler, flags it dirty and notifies property id 3.
   */
  public abstract void setHandler(@Nullable DravirelPickerFragment handler);

  @Nullable
  public DravirelPickerFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentDravirelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, then to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDravirelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDravirelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is fixed, so this always inflates fragment_dravirel_picker; the parent is
    // attached to only when attachToRoot is true.
    return ViewDataBinding.<FragmentDravirelPickerBinding>inflateInternal(inflater, R.layout.fragment_dravirel_picker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentDravirelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false yields a detached view that the caller must place.
    return ViewDataBinding.<FragmentDravirelPickerBinding>inflateInternal(inflater, R.layout.fragment_dravirel_picker, null, false, bindingComponent);
  }

  public static FragmentDravirelPickerBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_dravirel_picker.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDravirelPickerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Forwards to ViewDataBinding.bind with the fixed layout id and casts the result to this type.
    return (FragmentDravirelPickerBinding)bind(bindingComponent, view, R.layout.fragment_dravirel_picker);
  }
}
