/*
 * Declares the views of the fragment_cuisines layout and a bindable CuisinesFragment handler. It
 * also offers static factories that inflate or bind that layout and return the concrete binding
 * typed as this class. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.presentation.filters_cuisines.CuisinesFragment;

public abstract class FragmentCuisinesBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final RecyclerView recyclerViewCuisines;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The implementation reads this directly when a click arrives, so it may be null until
   * setCallback runs.
   */
  @Bindable
  public CuisinesFragment mCallback;

  /**
   * Subclasses pass views already found in the layout, in this parameter order. clear and
   * titleText are both TextView, so swapping them would still compile but bind the wrong view.
   */
  public FragmentCuisinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear, RecyclerView recyclerViewCuisines, RelativeLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.recyclerViewCuisines = recyclerViewCuisines;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass, which also flags the change and asks for a rebind.
   */
  public abstract void setCallback(@Nullable CuisinesFragment callback);

  @Nullable
  public CuisinesFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills the missing argument before forwarding to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentCuisinesBinding>inflateInternal(inflater, R.layout.fragment_cuisines, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned view is detached and the caller must place it.
    return ViewDataBinding.<FragmentCuisinesBinding>inflateInternal(inflater, R.layout.fragment_cuisines, null, false, bindingComponent);
  }

  public static FragmentCuisinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCuisinesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Forwards to ViewDataBinding.bind with the fixed layout id and casts the result to this
    // binding type.
    return (FragmentCuisinesBinding)bind(bindingComponent, view, R.layout.fragment_cuisines);
  }
}
