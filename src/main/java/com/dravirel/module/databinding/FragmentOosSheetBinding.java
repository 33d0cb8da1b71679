/*
 * Declares the views and bindable variables of the oos_sheet layout, along with the static inflate
 * and bind entry points. The view handles are the alternative product list and the notify button.
 * The two variables are a single item and a list of items; the getters read them straight from the
 * public fields, and the subclass implements the setters. Every inflate or bind path resolves the
 * oos_sheet resource through the parent class.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.IListItem;

import java.util.List;

public abstract class FragmentOosSheetBinding extends ViewDataBinding {
  @NonNull
  public final ProductListView alternative;

  @NonNull
  public final TextView notifyButton;

  @Bindable
  public IListItem mItem;

  @Bindable
  public List<IListItem> mItems;

  public FragmentOosSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductListView alternative, TextView notifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternative = alternative;
    this.notifyButton = notifyButton;
  }

  @NonNull
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentOosSheetBinding bind(@NonNull View view) {
    // The view must come from the oos_sheet layout for the parent's bind to match it.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the oos_sheet resource, not one named after this class.
    return ViewDataBinding.<FragmentOosSheetBinding>inflateInternal(inflater, R.layout.oos_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOosSheetBinding>inflateInternal(inflater, R.layout.oos_sheet, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOosSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns the base binding type, so the result is cast.
    return (FragmentOosSheetBinding)bind(component, view, R.layout.oos_sheet);
  }

  /**
   * The subclass defines how setting the item affects pending bindings.
   */
  public abstract void setItem(@Nullable IListItem item);

  @Nullable
  public IListItem getItem() {
    return mItem;
  }

  /**
   * The subclass defines how setting the list affects pending bindings and visibility.
   */
  public abstract void setItems(@Nullable List<IListItem> items);

  @Nullable
  public List<IListItem> getItems() {
    return mItems;
  }
}
