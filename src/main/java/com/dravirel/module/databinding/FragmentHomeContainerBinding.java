/*
 * Typed access to the home container layout's two RelativeLayouts and three RecyclerViews, with no
 * bindable variables. A binding comes either from inflating R.layout.fragment_home_container
 * through inflateInternal or from ViewDataBinding.bind on a view already inflated from it;
 * overloads without a component pass DataBindingUtil's default.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class FragmentHomeContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundImage;

  @NonNull
  public final RelativeLayout homeBackgroundLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCuisines;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  /**
   * Views arrive in a fixed order that the subclass constructor follows when casting its slots;
   * the local field count is passed to ViewDataBinding unchanged.
   */
  public FragmentHomeContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backgroundImage, RelativeLayout homeBackgroundLayout,
      RecyclerView recyclerView, RecyclerView recyclerViewCuisines, RecyclerView recyclerViewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.homeBackgroundLayout = homeBackgroundLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewCuisines = recyclerViewCuisines;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @NonNull
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root still has to be placed in a hierarchy by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the inflated layout is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_home_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_home_container, null, false, component);
  }

  public static FragmentHomeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home_container.
    return (FragmentHomeContainerBinding)bind(component, view, R.layout.fragment_home_container);
  }
}
