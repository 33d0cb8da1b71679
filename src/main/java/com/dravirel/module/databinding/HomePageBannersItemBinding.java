/*
 * Gives typed access to one home_page_banners_item row: an image with a title and subtitle inside
 * a ConstraintLayout. The factories inflate the row or bind an existing view through
 * ViewDataBinding. The overload that takes a parent lets a container supply layout params without
 * attaching the view.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HomePageBannersItemBinding extends ViewDataBinding {

    /**
     * This is Fresco's image view, which loads images itself, for example through setImageURI.
     */
    @NonNull

    public final SimpleDraweeView image;

    @NonNull

    public final ConstraintLayout imageLayout;

    @NonNull

    public final TextView subtitle;

    @NonNull

    public final TextView title;

  /**
   * Views arrive already resolved, and the stored references never change after construction.
   */
  public HomePageBannersItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView image, ConstraintLayout imageLayout, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageLayout = imageLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, LayoutInflater cannot build layout params from the row root's attributes,
    // so the overload that takes a parent is preferable.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_banners_item, null, false, component);
  }

  @NonNull
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // For list rows, passing the list as root with attachToRoot false gives correct params and
    // leaves attachment to the list.
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once, and the row's binding is still the
    // return value.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_banners_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBannersItemBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageBannersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type and works only for a view inflated from
    // home_page_banners_item.
    return (HomePageBannersItemBinding)bind(component, view, R.layout.home_page_banners_item);
  }
}
