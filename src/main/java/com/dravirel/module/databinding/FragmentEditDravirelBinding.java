/*
 * Holds the views of the fragment_edit_dravirel layout as public final fields, among them eight
 * EditText inputs, three ImageViews, a ScrollView and a MaterialToolbar. It also holds a bindable
 * EditDravirelFragment callback. The subclass finds the views and hands them to the constructor,
 * which stores each one once; setCallback is left to that subclass. The inflate and bind overloads
 * without a component use DataBindingUtil's default and forward to the overloads that take one,
 * all fixed to this layout id.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding for R.layout.fragment_edit_dravirel. It holds 29 views by id plus a bindable
 * EditDravirelFragment callback.
 */
public abstract class FragmentEditDravirelBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalInfoLabel;

  @NonNull
  public final EditText addressOther;

  @NonNull
  public final EditText areaField;

  @NonNull
  public final TextView areaTitle;

  @NonNull
  public final EditText buildingField;

  @NonNull
  public final ConstraintLayout clPostalCode;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView deleteDravirelButton;

  @NonNull
  public final EditText floorField;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imageViewHome;

  @NonNull
  public final ImageView imageViewOther;

  @NonNull
  public final ImageView imageViewWork;

  @NonNull
  public final LinearLayout layoutAddressTypes;

  @NonNull
  public final LinearLayout layoutMoreAddressInfo;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RelativeLayout mapParent;

  @NonNull
  public final RelativeLayout mapView;

  @NonNull
  public final EditText moreInfoField;

  @NonNull
  public final EditText postalCodeField;

  @NonNull
  public final TextView postalCodeLabel;

  /**
   * This field is one of the layout's views passed in by the subclass. It is a separate argument
   * from the _root given to ViewDataBinding, and the subclass decides which view each one is.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText streetField;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView updatePin;

  @NonNull
  public final EditText zoneField;

  /**
   * Set only through the subclass's setCallback. getCallback returns it as is, which is null until
   * then.
   */
  @Bindable
  public EditDravirelFragment mCallback;

  /**
   * Parameters run in alphabetical order by field name, and eight of them are EditText, so the
   * subclass must pass views in exactly this order. Two EditTexts swapped would still compile but
   * bind each field to the wrong view.
   */
  public FragmentEditDravirelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalInfoLabel, EditText addressOther, EditText areaField, TextView areaTitle,
      EditText buildingField, ConstraintLayout clPostalCode, ImageButton closeButton,
      TextView deleteDravirelButton, EditText floorField, RelativeLayout headerView,
      ImageView imageViewHome, ImageView imageViewOther, ImageView imageViewWork,
      LinearLayout layoutAddressTypes, LinearLayout layoutMoreAddressInfo, RelativeLayout mapLayout,
      RelativeLayout mapParent, RelativeLayout mapView, EditText moreInfoField,
      EditText postalCodeField, TextView postalCodeLabel, RelativeLayout root, Button saveButton,
      ScrollView scrollView, EditText streetField, TextView titleBar, MaterialToolbar toolbar,
      TextView updatePin, EditText zoneField) {
    // The views are stored after the base constructor runs and are final, so they cannot be
    // replaced for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoLabel = additionalInfoLabel;
    this.addressOther = addressOther;
    this.areaField = areaField;
    this.areaTitle = areaTitle;
    this.buildingField = buildingField;
    this.clPostalCode = clPostalCode;
    this.closeButton = closeButton;
    this.deleteDravirelButton = deleteDravirelButton;
    this.floorField = floorField;
    this.headerView = headerView;
    this.imageViewHome = imageViewHome;
    this.imageViewOther = imageViewOther;
    this.imageViewWork = imageViewWork;
    this.layoutAddressTypes = layoutAddressTypes;
    this.layoutMoreAddressInfo = layoutMoreAddressInfo;
    this.mapLayout = mapLayout;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.moreInfoField = moreInfoField;
    this.postalCodeField = postalCodeField;
    this.postalCodeLabel = postalCodeLabel;
    this.root = root;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.streetField = streetField;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.updatePin = updatePin;
    this.zoneField = zoneField;
  }

  /**
   * Left to the subclass, which decides how a new callback is flagged and rebound.
   */
  public abstract void setCallback(@Nullable EditDravirelFragment callback);

  @Nullable
  public EditDravirelFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentEditDravirelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills the missing argument; the call then goes to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditDravirelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which gives no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDravirelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_edit_dravirel and returns its binding typed as this class.
    // The parent receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentEditDravirelBinding>inflateInternal(inflater, R.layout.fragment_edit_dravirel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentEditDravirelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached tree for the caller to place.
    return ViewDataBinding.<FragmentEditDravirelBinding>inflateInternal(inflater, R.layout.fragment_edit_dravirel, null, false, bindingComponent);
  }

  public static FragmentEditDravirelBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_edit_dravirel.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditDravirelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind is given the fixed layout id, and the result is cast to this type.
    return (FragmentEditDravirelBinding)bind(bindingComponent, view, R.layout.fragment_edit_dravirel);
  }
}
