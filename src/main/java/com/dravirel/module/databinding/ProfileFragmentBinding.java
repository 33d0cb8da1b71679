/*
 * Holds typed references to the views of the profile_fragment layout, grouped as a toolbar, an
 * orders section, account details, many row layouts each paired with an icon, a speed-dial control
 * and a frame for web views. The static inflate and bind overloads supply DataBindingUtil's
 * default component when none is given and delegate to inflateInternal or bind with this layout
 * id. A subclass constructor passes all the views in one call. Every view field is final and is
 * assigned only in that constructor, so callers can read the fields directly after inflation.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.leinardi.android.speeddial.SpeedDialView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountInfoLayout;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final RelativeLayout addressesLayout;

  @NonNull
  public final RelativeLayout contact;

  @NonNull
  public final ImageView contactUsImage;

  @NonNull
  public final RelativeLayout contactUsLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout deactivate;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final RelativeLayout dummyViews;

  @NonNull
  public final RelativeLayout faqCell;

  @NonNull
  public final ImageView faqImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final ImageView notifyMeImage;

  @NonNull
  public final RelativeLayout notifyMeLayout;

  @NonNull
  public final RelativeLayout orderHistory;

  @NonNull
  public final ImageView orderHistoryImage;

  @NonNull
  public final RelativeLayout orders;

  /**
   * Only the reference is held. No adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final RelativeLayout paymentsLayout;

  @NonNull
  public final RelativeLayout privacyCell;

  @NonNull
  public final ImageView privacyImage;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final RelativeLayout promoLayout;

  /**
   * The top view of the layout, taken from slot 0 in the implementation. It is a different object
   * from the ViewGroup parameter named root in the inflate overloads.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final ImageView shareAppImage;

  @NonNull
  public final RelativeLayout shareAppLayout;

  /**
   * A SpeedDialView from the com.leinardi.android.speeddial library. Nothing in this class
   * configures its actions.
   */
  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final RelativeLayout termsCell;

  @NonNull
  public final ImageView termsImage;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView viewAll;

  /**
   * The layout id for this view is wallet_amount. The field name is its camel-case form.
   */
  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final FrameLayout webViewsLayouts;

  /**
   * Takes the views as a flat list in the same order as the field declarations, starting with
   * accountInfoLayout and ending with webViewsLayouts. The caller must match that order exactly.
   * Several neighbouring parameters share a type, such as RelativeLayout followed by
   * RelativeLayout, so a swap would compile and leave two fields pointing at each other's views.
   */
  public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accountInfoLayout, ImageView addressImage, RelativeLayout addressesLayout,
      RelativeLayout contact, ImageView contactUsImage, RelativeLayout contactUsLayout,
      LinearLayout container, RelativeLayout deactivate, RelativeLayout deleteAccount,
      RelativeLayout dummyViews, RelativeLayout faqCell, ImageView faqImage,
      ImageView favoriteImage, RelativeLayout favoriteLayout, RelativeLayout language,
      ImageView languageImage, ImageView notifyMeImage, RelativeLayout notifyMeLayout,
      RelativeLayout orderHistory, ImageView orderHistoryImage, RelativeLayout orders,
      RecyclerView ordersRecyclerView, ImageView paymentImage, RelativeLayout paymentsLayout,
      RelativeLayout privacyCell, ImageView privacyImage, ImageView promoImage,
      RelativeLayout promoLayout, RelativeLayout root, ImageView settingsImage,
      RelativeLayout settingsLayout, ImageView shareAppImage, RelativeLayout shareAppLayout,
      SpeedDialView speedDial, RelativeLayout termsCell, ImageView termsImage,
      TextView textViewEmail, TextView textViewName, TextView title, MaterialToolbar toolbar,
      TextView viewAll, TextView walletAmount, ImageView walletImage, RelativeLayout walletLayout,
      FrameLayout webViewsLayouts) {
    // Passes the component, root and observed-field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoLayout = accountInfoLayout;
    this.addressImage = addressImage;
    this.addressesLayout = addressesLayout;
    this.contact = contact;
    this.contactUsImage = contactUsImage;
    this.contactUsLayout = contactUsLayout;
    this.container = container;
    this.deactivate = deactivate;
    this.deleteAccount = deleteAccount;
    this.dummyViews = dummyViews;
    this.faqCell = faqCell;
    this.faqImage = faqImage;
    this.favoriteImage = favoriteImage;
    this.favoriteLayout = favoriteLayout;
    this.language = language;
    this.languageImage = languageImage;
    this.notifyMeImage = notifyMeImage;
    this.notifyMeLayout = notifyMeLayout;
    this.orderHistory = orderHistory;
    this.orderHistoryImage = orderHistoryImage;
    this.orders = orders;
    this.ordersRecyclerView = ordersRecyclerView;
    this.paymentImage = paymentImage;
    this.paymentsLayout = paymentsLayout;
    this.privacyCell = privacyCell;
    this.privacyImage = privacyImage;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    // Assigns the RelativeLayout parameter named root, not the View named _root given to the
    // superclass.
    this.root = root;
    this.settingsImage = settingsImage;
    this.settingsLayout = settingsLayout;
    this.shareAppImage = shareAppImage;
    this.shareAppLayout = shareAppLayout;
    this.speedDial = speedDial;
    this.termsCell = termsCell;
    this.termsImage = termsImage;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.title = title;
    this.toolbar = toolbar;
    this.viewAll = viewAll;
    this.walletAmount = walletAmount;
    this.walletImage = walletImage;
    this.walletLayout = walletLayout;
    this.webViewsLayouts = webViewsLayouts;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only for layout parameters and does not
    // add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated profile view is returned detached for the
    // caller to place.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds or creates for profile_fragment.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
