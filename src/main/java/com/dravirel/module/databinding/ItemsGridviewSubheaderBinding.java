/*
 * Holds view references for the items_gridview_subheader layout: a RelativeLayout as background
 * and a TextView as label. Calls flow from the short overloads to the longer ones. Those pass
 * R.layout.items_gridview_subheader to ViewDataBinding.inflateInternal for new views, or to
 * ViewDataBinding.bind for views already inflated.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ItemsGridviewSubheaderBinding extends ViewDataBinding {
  public final RelativeLayout background;

  public final TextView label;

  public ItemsGridviewSubheaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout background, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.label = label;
  }

  /**
   * Resolves to inflate(LayoutInflater, Object) with a null component, which in turn passes a null
   * parent and attachToRoot false.
   */
  public static ItemsGridviewSubheaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ItemsGridviewSubheaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemsGridviewSubheaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemsGridviewSubheaderBinding>inflateInternal(inflater, R.layout.items_gridview_subheader, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemsGridviewSubheaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemsGridviewSubheaderBinding>inflateInternal(inflater, R.layout.items_gridview_subheader, null, false, component);
  }

  /**
   * Uses a null binding component and casts the base class result to this type.
   */
  public static ItemsGridviewSubheaderBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * Marked deprecated, like the other overloads that take an explicit component.
   */
  @Deprecated
  public static ItemsGridviewSubheaderBinding bind(View view, Object component) {
    return (ItemsGridviewSubheaderBinding)bind(component, view, R.layout.items_gridview_subheader);
  }
}
