/*
 * Gives typed access to the subcategories_item layout's background container and title text view.
 * It declares no bindable variables, so callers change these views directly. The static inflate
 * and bind methods pass this layout id and a binding component to ViewDataBinding, which builds
 * the concrete subclass.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class SubcategoriesItemBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, so it is the layout's root view itself.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView title;

  /**
   * Stores the root as background and the title view, in the order the subclass passes them.
   */
  public SubcategoriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.title = title;
  }

  @NonNull
  public static SubcategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static SubcategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubcategoriesItemBinding>inflateInternal(inflater, R.layout.subcategories_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubcategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static SubcategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubcategoriesItemBinding>inflateInternal(inflater, R.layout.subcategories_item, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout.
   */
  @NonNull
  public static SubcategoriesItemBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static SubcategoriesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubcategoriesItemBinding)bind(component, view, R.layout.subcategories_item);
  }
}
