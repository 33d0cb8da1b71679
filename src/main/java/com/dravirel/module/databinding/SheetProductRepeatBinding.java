/*
 * Gives typed access to the views of the sheet_product_repeat_layout layout and holds one bindable
 * variable, a ProductRepeatSheet callback. Callers get an instance from the static inflate or bind
 * methods, which pass the layout id and a binding component to ViewDataBinding. The concrete
 * subclass, SheetProductRepeatBindingImpl, fills the view fields and implements setCallback. Each
 * view field is final and set once in the constructor, so it refers to the same view for the
 * binding's whole life.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

import app.product.sheets.ProductRepeatSheet;

public abstract class SheetProductRepeatBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout customizations;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button repeat;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass reads this when a click arrives to choose which ProductRepeatSheet method to run.
   * It stays null until setCallback is called, and while it is null clicks do nothing.
   */
  @Bindable
  public ProductRepeatSheet mCallback;

  /**
   * Stores views that were already found in the inflated tree. The subclass passes them
   * positionally from its bindings array, so this parameter order must match the slots it casts
   * from.
   */
  public SheetProductRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button add, ImageView close, Button confirmButton, LinearLayout customizations,
      Guideline guideline, TextView label, Button repeat, View separator,
      RelativeLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.close = close;
    this.confirmButton = confirmButton;
    this.customizations = customizations;
    this.guideline = guideline;
    this.label = label;
    this.repeat = repeat;
    this.separator = separator;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind. Null is accepted and
   * makes the click handlers skip every call.
   */
  public abstract void setCallback(@Nullable ProductRepeatSheet callback);

  @Nullable
  public ProductRepeatSheet getCallback() {
    return mCallback;
  }

  @NonNull
  public static SheetProductRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Inflates the layout and builds its binding in one step. With attachToRoot true the new tree is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static SheetProductRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetProductRepeatBinding>inflateInternal(inflater, R.layout.sheet_product_repeat_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to one.
   */
  @NonNull
  public static SheetProductRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static SheetProductRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetProductRepeatBinding>inflateInternal(inflater, R.layout.sheet_product_repeat_layout, null, false, component);
  }

  /**
   * Builds a binding around a view tree already inflated from this layout instead of inflating a
   * new one.
   */
  @NonNull
  public static SheetProductRepeatBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static SheetProductRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from sheet_product_repeat_layout, since
    // that layout id is what selects the binding class.
    return (SheetProductRepeatBinding)bind(component, view, R.layout.sheet_product_repeat_layout);
  }
}
