/*
 * Gives typed access to the pager, tab strip and list views of the home_page_banners layout. The
 * factories either inflate the layout or bind a view that already exists, and each one passes
 * through ViewDataBinding, which builds the concrete subclass. Overloads without a component look
 * up the default one first.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvarel.R;
import com.google.android.material.tabs.TabLayout;

public abstract class HomePageBannersBinding extends ViewDataBinding {

    @NonNull

    public final ConstraintLayout images;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final TabLayout tabLayout;

    @NonNull

    public final ViewPager2 viewPager;

  /**
   * Parameters follow field order, not slot order: the subclass passes slot 4 for tabLayout before
   * slot 3 for viewPager.
   */
  public HomePageBannersBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout images, RecyclerView recyclerView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.images = images;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomePageBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_banners, null, false, component);
  }

  @NonNull
  public static HomePageBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; attachment happens only if attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_banners, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBannersBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageBannersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type and is meant for a view inflated from home_page_banners.
    return (HomePageBannersBinding)bind(component, view, R.layout.home_page_banners);
  }
}
