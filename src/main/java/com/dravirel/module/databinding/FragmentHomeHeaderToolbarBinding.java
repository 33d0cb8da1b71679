/*
 * Holds typed references to the views of fragment_home_header_toolbar and supplies inflate and
 * bind factories for that layout. FragmentHomeHeaderToolbarBindingImpl finds and casts the views,
 * then hands them to the constructor here as one long positional argument list in alphabetical
 * field order. The short inflate overloads and the one-argument bind fill in
 * DataBindingUtil.getDefaultComponent(). They forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. The fields are final, so the set of
 * views is fixed once the binding exists.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class FragmentHomeHeaderToolbarBinding extends ViewDataBinding {
  /**
   * arrow, arrow1 and arrow2 share the type ImageView, so only the subclass's slot numbers (14, 24
   * and 10) keep them apart. Swapping two of those casts still compiles but binds the wrong view.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  /**
   * cancelButton takes slot 29, the highest index of the subclass's 30-slot array.
   */
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final RelativeLayout changeLocationLayout;

  @NonNull
  public final TextView changeLocationText;

  @NonNull
  public final RelativeLayout changeStoreLayout;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final RelativeLayout deliveryTimeLayout;

  @NonNull
  public final ProgressBar deliveryTimeSpinner;

  @NonNull
  public final TextView deliveryTimeText;

  /**
   * guideline and guideline2 are both Guidelines, in slots 6 and 4. Like the arrows, they are told
   * apart only by their position in the constructor call.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * headerView (slot 1) and toolbar (slot 5) are both ConstraintLayouts, so mixing up their
   * arguments also compiles silently.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerView;

  @NonNull
  public final ImageView imageViewFilters;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final TextView pickupStoreLabel;

  @NonNull
  public final TextView pickupStoreName;

  /**
   * searchField is the one EditText in this binding; its text is read through this reference.
   */
  @NonNull
  public final EditText searchField;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView storeLabel;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final RelativeLayout storePickUpLayout;

  /**
   * The subclass resolves title's id through the fully qualified com.ixvarel.R, the same class
   * this file imports.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolbar;

  /**
   * toolbarLayout receives slot 0, the root of the inflated layout. It is therefore the view
   * getRoot() returns, and the one whose tag the subclass clears.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarLayout;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final TextView walletValue;

  @NonNull
  public final TextView welcomeText;

  /**
   * Thirty view arguments follow _localFieldCount in alphabetical order. Many share a type, so the
   * compiler cannot catch an argument moved out of line; keep this list and the subclass's super
   * call in step.
   */
  public FragmentHomeHeaderToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView arrow1, ImageView arrow2,
      ImageButton cancelButton, RelativeLayout changeLocationLayout, TextView changeLocationText,
      RelativeLayout changeStoreLayout, TextView deliveryTimeLabel,
      RelativeLayout deliveryTimeLayout, ProgressBar deliveryTimeSpinner, TextView deliveryTimeText,
      Guideline guideline, Guideline guideline2, ConstraintLayout headerView,
      ImageView imageViewFilters, RelativeLayout logo, TextView pickupStoreLabel,
      TextView pickupStoreName, EditText searchField, FrameLayout searchLayout, TextView storeLabel,
      TextView storeName, RelativeLayout storePickUpLayout, TextView title, ConstraintLayout toolbar,
      Toolbar toolbarLayout, TextView walletLabel, RelativeLayout walletLayout,
      TextView walletValue, TextView welcomeText) {
    // Java requires super to run first; the base class stores the root view and component before
    // any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.cancelButton = cancelButton;
    this.changeLocationLayout = changeLocationLayout;
    this.changeLocationText = changeLocationText;
    this.changeStoreLayout = changeStoreLayout;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.deliveryTimeSpinner = deliveryTimeSpinner;
    this.deliveryTimeText = deliveryTimeText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.headerView = headerView;
    this.imageViewFilters = imageViewFilters;
    this.logo = logo;
    this.pickupStoreLabel = pickupStoreLabel;
    this.pickupStoreName = pickupStoreName;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
    this.storeLabel = storeLabel;
    this.storeName = storeName;
    this.storePickUpLayout = storePickUpLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.walletLabel = walletLabel;
    this.walletLayout = walletLayout;
    this.walletValue = walletValue;
    this.welcomeText = welcomeText;
  }

  /**
   * Standard LayoutInflater rules apply. When root is null, the view comes back unattached; when
   * attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHomeHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentHomeHeaderToolbarBinding>inflateInternal(inflater, R.layout.fragment_home_header_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached view; the caller adds binding.getRoot() to a
    // parent.
    return ViewDataBinding.<FragmentHomeHeaderToolbarBinding>inflateInternal(inflater, R.layout.fragment_home_header_toolbar, null, false, component);
  }

  /**
   * Use this on a view already inflated from this layout, so that its views are looked up rather
   * than created anew.
   */
  public static FragmentHomeHeaderToolbarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeHeaderToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the library's bind returns.
    return (FragmentHomeHeaderToolbarBinding)bind(component, view, R.layout.fragment_home_header_toolbar);
  }
}
