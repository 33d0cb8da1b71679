/*
 * Holds typed references to the views of the checkout_fragment layout, so a fragment can reach
 * each widget directly instead of looking it up by id. A subclass passes the views to the
 * constructor, which stores each one in a final field. The static inflate and bind methods create
 * or attach an instance through ViewDataBinding, passing R.layout.checkout_fragment so the library
 * can resolve the matching concrete binding. Each overload without a component argument delegates
 * to the one with it, supplying DataBindingUtil.getDefaultComponent(). The included progress
 * layout is exposed as its own binding rather than as a view.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.utils.view.MyListView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Abstract, so the concrete CheckoutFragmentBindingImpl maps the inflated tree and supplies the
 * views; callers get an instance through inflate or bind, not by calling the constructor.
 */
public abstract class CheckoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addWalletPaymentTv;

  @NonNull
  public final RelativeLayout addressBar;

  @NonNull
  public final TextView addressBarText;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView billingInfoCompany;

  @NonNull
  public final RelativeLayout billingInfoLayout;

  @NonNull
  public final TextView billingInfoTitle;

  @NonNull
  public final TextView billingInfoVat;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EditText checkoutNotes;

  @NonNull
  public final RelativeLayout checkoutNotesLayout;

  @NonNull
  public final TextView checkoutNotesTitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout confirmButton;

  @NonNull
  public final ImageView deliveryAddressIcon;

  @NonNull
  public final TextView deliveryLocationTitle;

  @NonNull
  public final RelativeLayout deliverySchedule;

  @NonNull
  public final RelativeLayout deliveryScheduleLayout;

  @NonNull
  public final TextView deliveryScheduleTitle;

  @NonNull
  public final TextView deliveryTimeText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imageViewDirection;

  @NonNull
  public final RelativeLayout layoutDirections;

  @NonNull
  public final RelativeLayout layoutStorePickup;

  @NonNull
  public final RelativeLayout layoutStorePickupAddress;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RelativeLayout mapParent;

  @NonNull
  public final RelativeLayout mapView;

  @NonNull
  public final RelativeLayout nextButton;

  @NonNull
  public final RelativeLayout paymentBar;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final ImageView pinIcon;

  /**
   * Typed as the app's own list view class, so the Impl casts slot 19 to this type; the tag used
   * in the layout and this field type must change together.
   */
  @NonNull
  public final MyListView predefinedNotesList;

  @NonNull
  public final TextView priceInformation;

  /**
   * A nested binding rather than a view, so the included layout's own fields and rebinding are
   * reached through this object.
   */
  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final TextView promoCodeButton;

  @NonNull
  public final ConstraintLayout promotionalLayout;

  @NonNull
  public final RecyclerView recyclerViewBasket;

  /**
   * Filled by the Impl from slot 0 of the mapped array, the same slot its include table names as
   * the parent of the progress layout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView storeLocationTitle;

  @NonNull
  public final TextView storePickupLocation;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final SwitchCompat switchStorePickup;

  @NonNull
  public final TextView termsAndConditionsLabel;

  @NonNull
  public final ConstraintLayout termsAndConditionsLayout;

  @NonNull
  public final ImageView termsIcon;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final RecyclerView tipOptionsList;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  public CheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addWalletPaymentTv, RelativeLayout addressBar, TextView addressBarText,
      ImageView arrowRight, TextView billingInfoCompany, RelativeLayout billingInfoLayout,
      TextView billingInfoTitle, TextView billingInfoVat, LinearLayout bottomBar,
      EditText checkoutNotes, RelativeLayout checkoutNotesLayout, TextView checkoutNotesTitle,
      ImageButton closeButton, RelativeLayout confirmButton, ImageView deliveryAddressIcon,
      TextView deliveryLocationTitle, RelativeLayout deliverySchedule,
      RelativeLayout deliveryScheduleLayout, TextView deliveryScheduleTitle,
      TextView deliveryTimeText, TextView headerText, RelativeLayout headerView,
      ImageView imageViewDirection, RelativeLayout layoutDirections,
      RelativeLayout layoutStorePickup, RelativeLayout layoutStorePickupAddress,
      RelativeLayout mapLayout, RelativeLayout mapParent, RelativeLayout mapView,
      RelativeLayout nextButton, RelativeLayout paymentBar, ImageView paymentImage,
      TextView paymentText, TextView paymentTitle, ImageView pinIcon,
      MyListView predefinedNotesList, TextView priceInformation, ProgressLayoutBinding progressLayout,
      TextView promoCodeButton, ConstraintLayout promotionalLayout, RecyclerView recyclerViewBasket,
      RelativeLayout root, NestedScrollView scrollView, TextView storeLocationTitle,
      TextView storePickupLocation, RelativeLayout summaryLayout, TextView summaryTitle,
      SwitchCompat switchStorePickup, TextView termsAndConditionsLabel,
      ConstraintLayout termsAndConditionsLayout, ImageView termsIcon, ImageView timeImage,
      RecyclerView tipOptionsList, RelativeLayout tipsLayout, TextView title, TextView titleLayout,
      MaterialToolbar toolbar, TextView totalItems, TextView totalPrice, TextView totalText) {
    // The count passed here sizes the table of observed-field listeners the superclass keeps, so
    // it must match the ids the subclass uses in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.addWalletPaymentTv = addWalletPaymentTv;
    this.addressBar = addressBar;
    this.addressBarText = addressBarText;
    this.arrowRight = arrowRight;
    this.billingInfoCompany = billingInfoCompany;
    this.billingInfoLayout = billingInfoLayout;
    this.billingInfoTitle = billingInfoTitle;
    this.billingInfoVat = billingInfoVat;
    this.bottomBar = bottomBar;
    this.checkoutNotes = checkoutNotes;
    this.checkoutNotesLayout = checkoutNotesLayout;
    this.checkoutNotesTitle = checkoutNotesTitle;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.deliveryAddressIcon = deliveryAddressIcon;
    this.deliveryLocationTitle = deliveryLocationTitle;
    this.deliverySchedule = deliverySchedule;
    this.deliveryScheduleLayout = deliveryScheduleLayout;
    this.deliveryScheduleTitle = deliveryScheduleTitle;
    this.deliveryTimeText = deliveryTimeText;
    this.headerText = headerText;
    this.headerView = headerView;
    this.imageViewDirection = imageViewDirection;
    this.layoutDirections = layoutDirections;
    this.layoutStorePickup = layoutStorePickup;
    this.layoutStorePickupAddress = layoutStorePickupAddress;
    this.mapLayout = mapLayout;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.nextButton = nextButton;
    this.paymentBar = paymentBar;
    this.paymentImage = paymentImage;
    this.paymentText = paymentText;
    this.paymentTitle = paymentTitle;
    this.pinIcon = pinIcon;
    this.predefinedNotesList = predefinedNotesList;
    this.priceInformation = priceInformation;
    this.progressLayout = progressLayout;
    this.promoCodeButton = promoCodeButton;
    this.promotionalLayout = promotionalLayout;
    this.recyclerViewBasket = recyclerViewBasket;
    this.root = root;
    this.scrollView = scrollView;
    this.storeLocationTitle = storeLocationTitle;
    this.storePickupLocation = storePickupLocation;
    this.summaryLayout = summaryLayout;
    this.summaryTitle = summaryTitle;
    this.switchStorePickup = switchStorePickup;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
    this.termsAndConditionsLayout = termsAndConditionsLayout;
    this.termsIcon = termsIcon;
    this.timeImage = timeImage;
    this.tipOptionsList = tipOptionsList;
    this.tipsLayout = tipsLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
   * parameters. The default component is whatever was registered with DataBindingUtil, and null if
   * nothing was.
   */
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding the library associates
    // with that id; the type argument only fixes the static return type.
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.checkout_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here gives the same result as the parentless overload above, with an
    // explicit component.
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.checkout_fragment, null, false, component);
  }

  /**
   * Expects a view tree that was already inflated from checkout_fragment; it wraps the existing
   * views instead of creating new ones.
   */
  public static CheckoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned the checkout binding for this layout id.
    return (CheckoutFragmentBinding)bind(component, view, R.layout.checkout_fragment);
  }
}
