/*
 * Holds typed references to four views of the product_replace_item layout and provides static
 * factories that produce a binding for it. The component-less inflate overloads fetch
 * DataBindingUtil's default component and forward to the overloads that call inflateInternal with
 * the layout resource. bind does the same for a view that has already been inflated. Each view
 * reference is a final field, so it is set once in the constructor and cannot be reassigned.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ProductReplaceItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout replace;

  @NonNull
  public final TextView text;

  /**
   * Subclasses pass the views in exactly this parameter order. A swapped pair would fail the casts
   * made by the caller or store the wrong view under a field name.
   */
  public ProductReplaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, View line, RelativeLayout replace, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.line = line;
    this.replace = replace;
    this.text = text;
  }

  @NonNull
  public static ProductReplaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the new view to root. With
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductReplaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductReplaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductReplaceItemBinding>inflateInternal(inflater, R.layout.product_replace_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductReplaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view has no parent and no parent layout
    // parameters. The caller must add it to a container itself.
    return ViewDataBinding.<ProductReplaceItemBinding>inflateInternal(inflater, R.layout.product_replace_item, null, false, component);
  }

  public static ProductReplaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductReplaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
    return (ProductReplaceItemBinding)bind(component, view, R.layout.product_replace_item);
  }
}
