/*
 * Abstract binding for the banner_details_fragment layout, which exposes sixteen views as final
 * fields. They include a scrolling container with an image, title, subtitle and description, an
 * action button and view-store text, a ProductListView, and a bottom bar with item and price
 * totals. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * banner_details_fragment, and bind ends in ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() used when no component is passed.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.ui.components.ProductListView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView arrowRight;

  /**
   * A ConstraintLayout that the subclass finds by binding tag rather than by id; it is still a
   * normal non-null field here.
   */
  @NonNull
  public final ConstraintLayout bannerInfoLayout;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView itemLabel;

  /**
   * The product list uses this module's own ProductListView type, so inflating the layout requires
   * that class to be constructible from XML.
   */
  @NonNull
  public final ProductListView products;

  /**
   * A NestedScrollView, so nested scrolling children such as the product list can share scroll
   * with it.
   */
  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  /**
   * Typed TextView despite the button-style name, so it offers no Button-specific API.
   */
  @NonNull
  public final TextView viewStoreButton;

  /**
   * Arguments follow alphabetical field order, not layout order. Eleven of them are TextView,
   * RelativeLayout or other repeated types, so a positional mix-up in the subclass still compiles
   * and binds the wrong view.
   */
  public BannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView arrowRight, ConstraintLayout bannerInfoLayout,
      RelativeLayout bottomTextLayout, RelativeLayout containerBottom, TextView description,
      SimpleDraweeView image, TextView itemLabel, ProductListView products,
      NestedScrollView scroller, TextView subtitle, TextView title, TextView totalItems,
      TextView totalPrice, TextView totalText, TextView viewStoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.arrowRight = arrowRight;
    this.bannerInfoLayout = bannerInfoLayout;
    this.bottomTextLayout = bottomTextLayout;
    this.containerBottom = containerBottom;
    this.description = description;
    this.image = image;
    this.itemLabel = itemLabel;
    this.products = products;
    this.scroller = scroller;
    this.subtitle = subtitle;
    this.title = title;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.viewStoreButton = viewStoreButton;
  }

  @NonNull
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the fragment root to root,
    // while false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is banner_details_fragment even though the class name says BannerFragment;
    // this id decides which binding inflateInternal returns.
    return ViewDataBinding.<BannerFragmentBinding>inflateInternal(inflater, R.layout.banner_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<BannerFragmentBinding>inflateInternal(inflater, R.layout.banner_details_fragment, null, false, component);
  }

  public static BannerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from banner_details_fragment; views from other layouts
    // map to other binding classes.
    return (BannerFragmentBinding)bind(component, view, R.layout.banner_details_fragment);
  }
}
