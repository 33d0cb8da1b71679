/*
 * Holds typed references to the views of the basket_fragment layout, together with two
 * data-binding variables: a ServicesModel and the BasketFragment that serves as the click
 * callback. Callers get an instance through the static inflate or bind factories. Each factory
 * ends in ViewDataBinding with the basket_fragment layout id. The variables are then supplied
 * through the abstract setters, whose behaviour the concrete subclass defines.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Every view field is final and assigned once in the constructor. The subclass hands the views
 * over already cast to these types, so the fields stay fixed for the life of the binding.
 */
public abstract class BasketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addItems;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ProductListView basket;

  @NonNull
  public final ProductListView basketProducts;

  @NonNull
  public final ProductListView basketToBeUpdated;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView bottomNote;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final TextView clearBasket;

  @NonNull
  public final RelativeLayout emptyBasketWrapper;

  @NonNull
  public final LinearLayout extras;

  @NonNull
  public final TextView giftWrapOption;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView suggestButton;

  @NonNull
  public final TextView suggestButton1;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView upperNote;

  /**
   * Read by getModel and written by the subclass's setModel. Writing the field directly bypasses
   * whatever that setter records.
   */
  @Bindable
  public ServicesModel mModel;

  /**
   * The fragment whose methods the click handlers call. It may be null, and the handlers then
   * ignore the click.
   */
  @Bindable
  public BasketFragment mCallback;

  /**
   * The subclass passes the views positionally, in this alphabetical order of field name. Adding
   * or removing a view therefore means editing this parameter list and the subclass's call
   * together. _localFieldCount tells the base class how many observable fields to track.
   */
  public BasketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addItems, ImageView arrowRight, ProductListView basket,
      ProductListView basketProducts, ProductListView basketToBeUpdated, RelativeLayout bottomBar,
      TextView bottomNote, RelativeLayout bottomTextLayout, TextView clearBasket,
      RelativeLayout emptyBasketWrapper, LinearLayout extras, TextView giftWrapOption, View line,
      NestedScrollView scrollView, TextView suggestButton, TextView suggestButton1, TextView title,
      MaterialToolbar toolbar, TextView totalItems, TextView totalPrice, TextView totalText,
      TextView upperNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItems = addItems;
    this.arrowRight = arrowRight;
    this.basket = basket;
    this.basketProducts = basketProducts;
    this.basketToBeUpdated = basketToBeUpdated;
    this.bottomBar = bottomBar;
    this.bottomNote = bottomNote;
    this.bottomTextLayout = bottomTextLayout;
    this.clearBasket = clearBasket;
    this.emptyBasketWrapper = emptyBasketWrapper;
    this.extras = extras;
    this.giftWrapOption = giftWrapOption;
    this.line = line;
    this.scrollView = scrollView;
    this.suggestButton = suggestButton;
    this.suggestButton1 = suggestButton1;
    this.title = title;
    this.toolbar = toolbar;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.upperNote = upperNote;
  }

  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  public abstract void setCallback(@Nullable BasketFragment callback);

  @Nullable
  public BasketFragment getCallback() {
    return mCallback;
  }

  /**
   * The one-argument call lands on the two-argument overload with a null component, which means no
   * parent and no attachment.
   */
  @NonNull
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Passes a null component. With attachToRoot false, root only supplies layout parameters, and
   * the caller still has to add the returned root view.
   */
  @NonNull
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates basket_fragment and returns the binding created for it, typed by
    // the explicit generic argument.
    return ViewDataBinding.<BasketFragmentBinding>inflateInternal(inflater, R.layout.basket_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasketFragmentBinding>inflateInternal(inflater, R.layout.basket_fragment, null, false, component);
  }

  /**
   * The view must come from the basket_fragment layout, because that layout id is what is passed
   * on to choose the binding.
   */
  public static BasketFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static BasketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasketFragmentBinding)bind(component, view, R.layout.basket_fragment);
  }
}
