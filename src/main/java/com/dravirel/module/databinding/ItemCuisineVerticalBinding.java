/*
 * Declares typed handles for the item_cuisine_vertical layout, namely a CheckBox, an ImageView for
 * removing a selection and a TextView for the cuisine name, together with static factories. The
 * plain inflate and bind overloads obtain the default DataBindingComponent and delegate to
 * deprecated overloads that accept a component. Those overloads give
 * R.layout.item_cuisine_vertical to ViewDataBinding so that it builds the matching subclass. Every
 * field is final and assigned once in the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvarel.R;

public abstract class ItemCuisineVerticalBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageViewRemoveSelection;

  @NonNull
  public final TextView textViewCuisineName;

  /**
   * The three view arguments follow field-name order (checkbox, imageViewRemoveSelection,
   * textViewCuisineName), and the implementation must pass its mapped slots in that same sequence.
   */
  public ItemCuisineVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView imageViewRemoveSelection, TextView textViewCuisineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imageViewRemoveSelection = imageViewRemoveSelection;
    this.textViewCuisineName = textViewCuisineName;
  }

  @NonNull
  public static ItemCuisineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCuisineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static ItemCuisineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root is used only to produce layout parameters for the
    // inflated view.
    return ViewDataBinding.<ItemCuisineVerticalBinding>inflateInternal(inflater, R.layout.item_cuisine_vertical, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCuisineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout parameters are not applied and the
    // caller attaches the view itself.
    return ViewDataBinding.<ItemCuisineVerticalBinding>inflateInternal(inflater, R.layout.item_cuisine_vertical, null, false, component);
  }

  public static ItemCuisineVerticalBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static ItemCuisineVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class belongs to the given view, and the
    // returned binding is then cast to this type.
    return (ItemCuisineVerticalBinding)bind(component, view, R.layout.item_cuisine_vertical);
  }
}
