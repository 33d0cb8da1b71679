/*
 * Typed access to the fragment_filters layout: twelve views plus three bindable variables, the
 * owning FiltersFragment as callback, a ServicesModel and the list of selected cuisines. Setters
 * are abstract, leaving dirty tracking and rebinding to a concrete subclass, and getters return
 * the stored fields directly. Inflate and bind overloads all reduce to inflateInternal or
 * ViewDataBinding.bind keyed to R.layout.fragment_filters, substituting DataBindingUtil's default
 * component where none is passed.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.pojos.Cuisine;
import com.dravirel.module.presentation.filters_cuisines.FiltersFragment;
import com.dravirel.module.ui.model.ServicesModel;

import java.util.List;

public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final LinearLayout layoutCuisines;

  @NonNull
  public final LinearLayout layoutRating;

  /**
   * Typed only as View, so callers get no widget-specific methods from this reference.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerViewCuisines;

  @NonNull
  public final RelativeLayout skipLayout;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TextView textViewCost;

  @NonNull
  public final TextView textViewCuisines;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public FiltersFragment mCallback;

  @Bindable
  public ServicesModel mModel;

  /**
   * getSelectedCuisinesList returns this same reference, so edits made through it change the list
   * the binding holds.
   */
  @Bindable
  public List<Cuisine> mSelectedCuisinesList;

  /**
   * Parameters follow a fixed order that a subclass must match when passing the views it looks up;
   * the local field count goes unchanged to ViewDataBinding.
   */
  public FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottomBar, LinearLayout layoutCost, LinearLayout layoutCuisines,
      LinearLayout layoutRating, View line, RecyclerView recyclerViewCuisines,
      RelativeLayout skipLayout, RelativeLayout submitLayout, TextView textViewCost,
      TextView textViewCuisines, RelativeLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCost = layoutCost;
    this.layoutCuisines = layoutCuisines;
    this.layoutRating = layoutRating;
    this.line = line;
    this.recyclerViewCuisines = recyclerViewCuisines;
    this.skipLayout = skipLayout;
    this.submitLayout = submitLayout;
    this.textViewCost = textViewCost;
    this.textViewCuisines = textViewCuisines;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setCallback(@Nullable FiltersFragment callback);

  @Nullable
  public FiltersFragment getCallback() {
    return mCallback;
  }

  public abstract void setModel(@Nullable ServicesModel servicesModel);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  /**
   * Abstract like the other two setters; what it marks dirty is up to the subclass.
   */
  public abstract void setSelectedCuisinesList(@Nullable List<Cuisine> selectedCuisinesList);

  @Nullable
  public List<Cuisine> getSelectedCuisinesList() {
    return mSelectedCuisinesList;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null, unattached parent; the caller adds the returned root
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
  }

  public static FragmentFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so the view should be the root of a
    // fragment_filters layout.
    return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
  }
}
