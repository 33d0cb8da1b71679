/*
 * Declares one public final field per view of R.layout.order_details_fragment, along with static
 * entry points that inflate that layout or attach to an existing view of it. The constructor takes
 * every view by position, in alphabetical order of field name, and stores each one unchanged, so a
 * subclass must pass views in exactly that order. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with the layout id, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Callers then reach the views directly through the fields.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.leinardi.android.speeddial.SpeedDialView;

public abstract class OrderDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 12 of OrderDetailsFragmentBindingImpl's id table. barcodeText and barcodeView
   * come from slots 13 and 11, so field order is alphabetical while slot order follows that table.
   */
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final RelativeLayout barcodeView;

  /**
   * The cancel group's Date, Image, Layout and Text views come from slots 49, 47, 46 and 48.
   * Unlike the confirmed, pickup, deliver and return groups, this group has no Elapsed view.
   */
  @NonNull
  public final TextView cancelDate;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final RelativeLayout cancelLayout;

  /**
   * Typed as RelativeLayout despite its name, both here and in the implementation's cast of slot
   * 54. Treating it as a Button would require changing both places.
   */
  @NonNull
  public final RelativeLayout cancelOrderButton;

  /**
   * The cancelReason group maps Layout, Image, Title and Text to slots 50, 51, 52 and 53.
   */
  @NonNull
  public final ImageView cancelReasonImage;

  @NonNull
  public final RelativeLayout cancelReasonLayout;

  @NonNull
  public final TextView cancelReasonText;

  @NonNull
  public final TextView cancelReasonTitle;

  @NonNull
  public final TextView cancelText;

  /**
   * An ImageButton taken from slot 73.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * The confirmed group uses five consecutive slots: Layout 26, Image 27, Text 28, Date 29 and
   * Elapsed 30. Pickup (31 to 35), deliver (36 to 40) and return (41 to 45) follow the same
   * Layout, Image, Text, Date, Elapsed pattern.
   */
  @NonNull
  public final TextView confirmedDate;

  @NonNull
  public final TextView confirmedElapsed;

  @NonNull
  public final ImageView confirmedImage;

  @NonNull
  public final RelativeLayout confirmedLayout;

  @NonNull
  public final TextView confirmedText;

  @NonNull
  public final TextView deliverDate;

  @NonNull
  public final TextView deliverElapsed;

  @NonNull
  public final ImageView deliverImage;

  @NonNull
  public final RelativeLayout deliverLayout;

  @NonNull
  public final TextView deliverText;

  /**
   * The driver group maps Section, Image, Title and Name to slots 64, 65, 66 and 67.
   */
  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final RelativeLayout driverSection;

  @NonNull
  public final TextView driverTitle;

  /**
   * eta comes from slot 18, inside etaLayout at slot 17, with etaLabel at slot 19.
   */
  @NonNull
  public final TextView eta;

  @NonNull
  public final TextView etaLabel;

  @NonNull
  public final RelativeLayout etaLayout;

  /**
   * Typed as Button despite its name, filled from slot 55.
   */
  @NonNull
  public final Button feedbackLayout;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imageViewDirection;

  @NonNull
  public final RelativeLayout layoutDirections;

  @NonNull
  public final RelativeLayout layoutStorePickup;

  @NonNull
  public final RelativeLayout layoutStoreSchedules;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RelativeLayout mapParent;

  @NonNull
  public final RelativeLayout mapView;

  @NonNull
  public final TextView newOrderDate;

  @NonNull
  public final ImageView newOrderImg;

  @NonNull
  public final TextView newOrderText;

  @NonNull
  public final RelativeLayout notesLayout;

  @NonNull
  public final TextView notesText;

  /**
   * One of two RecyclerViews: this one comes from slot 21 and recyclerView from slot 68. Nothing
   * here sets an adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView orderDetailRecyclerView;

  @NonNull
  public final LinearLayout orderDetailsParentLayout;

  @NonNull
  public final TextView pickupDate;

  @NonNull
  public final TextView pickupElapsed;

  @NonNull
  public final ImageView pickupImage;

  @NonNull
  public final RelativeLayout pickupLayout;

  @NonNull
  public final TextView pickupText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView referButton;

  @NonNull
  public final RelativeLayout referLayout;

  @NonNull
  public final TextView referTitle;

  @NonNull
  public final Button repeatOrder;

  @NonNull
  public final TextView returnDate;

  @NonNull
  public final TextView returnElapsed;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final RelativeLayout returnLayout;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView serialNumberImage;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final RelativeLayout serialNumberView;

  /**
   * A SpeedDialView from the com.leinardi speed-dial library, filled from slot 74, the highest
   * slot in the implementation's table.
   */
  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView storeLocationTitle;

  @NonNull
  public final TextView storePickupLocation;

  @NonNull
  public final TextView storeSchedules;

  @NonNull
  public final TextView storeSchedulesTitle;

  @NonNull
  public final TextView titleText;

  /**
   * A MaterialToolbar from slot 1, the first id in the implementation's table.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout voucherView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, where it sets how many observable local
   * fields the binding tracks; OrderDetailsFragmentBindingImpl passes 0. Adding, removing or
   * renaming a view changes this positional signature, and the implementation's argument list must
   * change to match.
   */
  public OrderDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage, TextView barcodeText, RelativeLayout barcodeView, TextView cancelDate,
      ImageView cancelImage, RelativeLayout cancelLayout, RelativeLayout cancelOrderButton,
      ImageView cancelReasonImage, RelativeLayout cancelReasonLayout, TextView cancelReasonText,
      TextView cancelReasonTitle, TextView cancelText, ImageButton closeButton,
      TextView confirmedDate, TextView confirmedElapsed, ImageView confirmedImage,
      RelativeLayout confirmedLayout, TextView confirmedText, TextView deliverDate,
      TextView deliverElapsed, ImageView deliverImage, RelativeLayout deliverLayout,
      TextView deliverText, ImageView driverImage, TextView driverName, RelativeLayout driverSection,
      TextView driverTitle, TextView eta, TextView etaLabel, RelativeLayout etaLayout,
      Button feedbackLayout, RelativeLayout headerView, ImageView imageViewDirection,
      RelativeLayout layoutDirections, RelativeLayout layoutStorePickup,
      RelativeLayout layoutStoreSchedules, RelativeLayout mapLayout, RelativeLayout mapParent,
      RelativeLayout mapView, TextView newOrderDate, ImageView newOrderImg, TextView newOrderText,
      RelativeLayout notesLayout, TextView notesText, RecyclerView orderDetailRecyclerView,
      LinearLayout orderDetailsParentLayout, TextView pickupDate, TextView pickupElapsed,
      ImageView pickupImage, RelativeLayout pickupLayout, TextView pickupText,
      RecyclerView recyclerView, TextView referButton, RelativeLayout referLayout,
      TextView referTitle, Button repeatOrder, TextView returnDate, TextView returnElapsed,
      ImageView returnImage, RelativeLayout returnLayout, TextView returnText, ScrollView scrollView,
      ImageView serialNumberImage, TextView serialNumberText, RelativeLayout serialNumberView,
      SpeedDialView speedDial, LinearLayout statusLayout, TextView storeLocationTitle,
      TextView storePickupLocation, TextView storeSchedules, TextView storeSchedulesTitle,
      TextView titleText, MaterialToolbar toolbar, LinearLayout voucherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.barcodeView = barcodeView;
    this.cancelDate = cancelDate;
    this.cancelImage = cancelImage;
    this.cancelLayout = cancelLayout;
    this.cancelOrderButton = cancelOrderButton;
    this.cancelReasonImage = cancelReasonImage;
    this.cancelReasonLayout = cancelReasonLayout;
    this.cancelReasonText = cancelReasonText;
    this.cancelReasonTitle = cancelReasonTitle;
    this.cancelText = cancelText;
    this.closeButton = closeButton;
    this.confirmedDate = confirmedDate;
    this.confirmedElapsed = confirmedElapsed;
    this.confirmedImage = confirmedImage;
    this.confirmedLayout = confirmedLayout;
    this.confirmedText = confirmedText;
    this.deliverDate = deliverDate;
    this.deliverElapsed = deliverElapsed;
    this.deliverImage = deliverImage;
    this.deliverLayout = deliverLayout;
    this.deliverText = deliverText;
    this.driverImage = driverImage;
    this.driverName = driverName;
    this.driverSection = driverSection;
    this.driverTitle = driverTitle;
    this.eta = eta;
    this.etaLabel = etaLabel;
    this.etaLayout = etaLayout;
    this.feedbackLayout = feedbackLayout;
    this.headerView = headerView;
    this.imageViewDirection = imageViewDirection;
    this.layoutDirections = layoutDirections;
    this.layoutStorePickup = layoutStorePickup;
    this.layoutStoreSchedules = layoutStoreSchedules;
    this.mapLayout = mapLayout;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.newOrderDate = newOrderDate;
    this.newOrderImg = newOrderImg;
    this.newOrderText = newOrderText;
    this.notesLayout = notesLayout;
    this.notesText = notesText;
    this.orderDetailRecyclerView = orderDetailRecyclerView;
    this.orderDetailsParentLayout = orderDetailsParentLayout;
    this.pickupDate = pickupDate;
    this.pickupElapsed = pickupElapsed;
    this.pickupImage = pickupImage;
    this.pickupLayout = pickupLayout;
    this.pickupText = pickupText;
    this.recyclerView = recyclerView;
    this.referButton = referButton;
    this.referLayout = referLayout;
    this.referTitle = referTitle;
    this.repeatOrder = repeatOrder;
    this.returnDate = returnDate;
    this.returnElapsed = returnElapsed;
    this.returnImage = returnImage;
    this.returnLayout = returnLayout;
    this.returnText = returnText;
    this.scrollView = scrollView;
    this.serialNumberImage = serialNumberImage;
    this.serialNumberText = serialNumberText;
    this.serialNumberView = serialNumberView;
    this.speedDial = speedDial;
    this.statusLayout = statusLayout;
    this.storeLocationTitle = storeLocationTitle;
    this.storePickupLocation = storePickupLocation;
    this.storeSchedules = storeSchedules;
    this.storeSchedulesTitle = storeSchedulesTitle;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.voucherView = voucherView;
  }

  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater apply its layout parameters to the new root; with
    // attachToRoot true, the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order_details_fragment through the data binding library
    // and returns the binding instance it creates for that layout, typed here as
    // OrderDetailsFragmentBinding.
    return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, R.layout.order_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the XML root are not applied and the view is
    // not attached, so the caller must add binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, R.layout.order_details_fragment, null, false, component);
  }

  public static OrderDetailsFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout without data binding; the default component is
    // supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from R.layout.order_details_fragment.
    return (OrderDetailsFragmentBinding)bind(component, view, R.layout.order_details_fragment);
  }
}
