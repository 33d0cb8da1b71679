/*
 * Gives typed access to the views of the product_customization_replace_sheet layout and holds a
 * single bindable ProductReplaceSheet callback. The static inflate and bind methods pass this
 * layout id and a binding component to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills the final view fields and implements setCallback.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

import app.product.sheets.ProductReplaceSheet;

public abstract class SheetProductReplaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Read when the close view is clicked; while it is null, clicks are ignored.
   */
  @Bindable
  public ProductReplaceSheet mCallback;

  /**
   * Stores views already found in the inflated tree. The subclass passes them in this parameter
   * order from its bindings array.
   */
  public SheetProductReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RecyclerView recyclerView, View separator, RelativeLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the callback, marks it dirty and requests a rebind. Null is allowed.
   */
  public abstract void setCallback(@Nullable ProductReplaceSheet callback);

  @Nullable
  public ProductReplaceSheet getCallback() {
    return mCallback;
  }

  @NonNull
  public static SheetProductReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Inflates the layout and returns its binding. attachToRoot decides whether root becomes the
   * parent or only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static SheetProductReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetProductReplaceBinding>inflateInternal(inflater, R.layout.product_customization_replace_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SheetProductReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * Inflates with no parent and does not attach the new tree anywhere.
   */
  @NonNull
  @Deprecated
  public static SheetProductReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetProductReplaceBinding>inflateInternal(inflater, R.layout.product_customization_replace_sheet, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static SheetProductReplaceBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static SheetProductReplaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetProductReplaceBinding)bind(component, view, R.layout.product_customization_replace_sheet);
  }
}
