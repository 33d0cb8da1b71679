/*
 * Declares typed handles for the item_cuisine_horizontal layout, an ImageView for removing a
 * selection and a TextView for the cuisine name, plus the static inflate and bind entry points.
 * The overloads without a component obtain the default DataBindingComponent and route to the
 * deprecated overloads that accept one. Those overloads pass R.layout.item_cuisine_horizontal to
 * ViewDataBinding, which creates the concrete subclass for the layout. Because both fields are
 * final and assigned in the constructor, they are ready as soon as a binding is returned.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvarel.R;

public abstract class ItemCuisineHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewRemoveSelection;

  @NonNull
  public final TextView textViewCuisineName;

  /**
   * The view arguments come in field-name order, image before text, which differs from the id
   * order used by the implementation's mapping table.
   */
  public ItemCuisineHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewRemoveSelection, TextView textViewCuisineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewRemoveSelection = imageViewRemoveSelection;
    this.textViewCuisineName = textViewCuisineName;
  }

  @NonNull
  public static ItemCuisineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The component may be null, and the call still resolves to the deprecated overload taking an
    // Object component.
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCuisineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static ItemCuisineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCuisineHorizontalBinding>inflateInternal(inflater, R.layout.item_cuisine_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCuisineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is neither attached nor given layout
    // parameters from a parent.
    return ViewDataBinding.<ItemCuisineHorizontalBinding>inflateInternal(inflater, R.layout.item_cuisine_horizontal, null, false, component);
  }

  public static ItemCuisineHorizontalBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static ItemCuisineHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_cuisine_horizontal by its layout
    // id, then narrows the result to this type.
    return (ItemCuisineHorizontalBinding)bind(component, view, R.layout.item_cuisine_horizontal);
  }
}
