/*
 * Gives typed access to the home_fragment layout, where some fields are plain views and three are
 * bindings of included layouts: a container and two header variants. Code reaches the included
 * views through those child bindings' own fields rather than through this class. The factories
 * inflate or bind home_fragment like the other bindings and resolve a default component when none
 * is passed.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvarel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    @NonNull

    public final TextView activeOrderEta;

    @NonNull

    public final RelativeLayout activeOrderLayout;

    @NonNull

    public final AppBarLayout appBarLayout;

    @NonNull

    public final ImageButton chatButton;

    @NonNull

    public final CollapsingToolbarLayout collapseToolbar;

    /**
     * This is a binding rather than a view, so the views of the included layout are reached
     * through container's own fields.
     */
    @NonNull
    public final FragmentHomeContainerBinding container;

    /**
     * Binding of a header layout included inside the collapsing toolbar; its views are reached
     * through it.
     */
    @NonNull

    public final FragmentHomeHeaderCollapseBinding hCollase;

    /**
     * Second header binding, included next to hCollase inside the same collapsing toolbar.
     */
    @NonNull
    public final FragmentHomeHeaderToolbarBinding hToolbar;

    @NonNull

    public final ProgressBar progressBar;

  /**
   * Child bindings arrive already created; the constructor only stores them and leaves registering
   * them with this binding to the subclass.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activeOrderEta, RelativeLayout activeOrderLayout, AppBarLayout appBarLayout, ImageButton chatButton, CollapsingToolbarLayout collapseToolbar, FragmentHomeContainerBinding container, FragmentHomeHeaderCollapseBinding hCollase, FragmentHomeHeaderToolbarBinding hToolbar, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeOrderEta = activeOrderEta;
    this.activeOrderLayout = activeOrderLayout;
    this.appBarLayout = appBarLayout;
    this.chatButton = chatButton;
    this.collapseToolbar = collapseToolbar;
    this.container = container;
    this.hCollase = hCollase;
    this.hToolbar = hToolbar;
    this.progressBar = progressBar;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation of home_fragment; the returned binding's root is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The child bindings are built in the same pass as this one, so every field is filled in the
    // returned object.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from home_fragment, because the result is cast to this type.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
