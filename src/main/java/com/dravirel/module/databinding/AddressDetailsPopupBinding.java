/*
 * Abstract binding for address_details_popup, which exposes twenty views as final fields. They are
 * a title bar with a confirm button; locality and notes inputs; zone, floor, street and building
 * fields; home, work and other type icons with an addressOther input; and a postal-code group. All
 * inflate overloads end in ViewDataBinding.inflateInternal with the address_details_popup layout
 * id, and bind ends in ViewDataBinding.bind. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class AddressDetailsPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalInfoLabel;

  /**
   * Named like the three type icons, but typed EditText, so it takes text input rather than
   * showing an image.
   */
  @NonNull
  public final EditText addressOther;

  @NonNull
  public final EditText buildingField;

  /**
   * Of the three postal-code fields, only postalCodeField is editable; clPostalCode is a
   * ConstraintLayout and postalCode is a TextView.
   */
  @NonNull
  public final ConstraintLayout clPostalCode;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText floorField;

  @NonNull
  public final ImageView imageViewHome;

  @NonNull
  public final ImageView imageViewOther;

  @NonNull
  public final ImageView imageViewWork;

  /**
   * layoutAddressTypes and layoutMoreAddressInfo are both LinearLayouts, so either can be mistaken
   * for the other where only the type is checked.
   */
  @NonNull
  public final LinearLayout layoutAddressTypes;

  @NonNull
  public final LinearLayout layoutMoreAddressInfo;

  @NonNull
  public final EditText localityField;

  @NonNull
  public final TextView localityTitle;

  @NonNull
  public final EditText notesField;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final EditText postalCodeField;

  @NonNull
  public final EditText streetField;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText zoneField;

  /**
   * Arguments are in alphabetical field order and must match the subclass's super call position by
   * position. Eight of them are EditText and four are TextView, so swapping two of the same type
   * still compiles and attaches the wrong view to a field.
   */
  public AddressDetailsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalInfoLabel, EditText addressOther, EditText buildingField,
      ConstraintLayout clPostalCode, Button confirmButton, EditText floorField,
      ImageView imageViewHome, ImageView imageViewOther, ImageView imageViewWork,
      LinearLayout layoutAddressTypes, LinearLayout layoutMoreAddressInfo, EditText localityField,
      TextView localityTitle, EditText notesField, TextView postalCode, EditText postalCodeField,
      EditText streetField, RelativeLayout titleLayout, TextView titleText, EditText zoneField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoLabel = additionalInfoLabel;
    this.addressOther = addressOther;
    this.buildingField = buildingField;
    this.clPostalCode = clPostalCode;
    this.confirmButton = confirmButton;
    this.floorField = floorField;
    this.imageViewHome = imageViewHome;
    this.imageViewOther = imageViewOther;
    this.imageViewWork = imageViewWork;
    this.layoutAddressTypes = layoutAddressTypes;
    this.layoutMoreAddressInfo = layoutMoreAddressInfo;
    this.localityField = localityField;
    this.localityTitle = localityTitle;
    this.notesField = notesField;
    this.postalCode = postalCode;
    this.postalCodeField = postalCodeField;
    this.streetField = streetField;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.zoneField = zoneField;
  }

  @NonNull
  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; inflation with a non-null root and attachToRoot true
    // adds the popup's root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the popup root gets no parent layout params until a caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds, and the cast to
    // AddressDetailsPopupBinding depends on it being address_details_popup.
    return ViewDataBinding.<AddressDetailsPopupBinding>inflateInternal(inflater, R.layout.address_details_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<AddressDetailsPopupBinding>inflateInternal(inflater, R.layout.address_details_popup, null, false, component);
  }

  public static AddressDetailsPopupBinding bind(@NonNull View view) {
    // Falls back to the default component, in the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressDetailsPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from address_details_popup; a view from another
    // layout maps to another binding class.
    return (AddressDetailsPopupBinding)bind(component, view, R.layout.address_details_popup);
  }
}
