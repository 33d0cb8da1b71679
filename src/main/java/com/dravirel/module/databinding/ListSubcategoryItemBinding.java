/*
 * Declares the views of the list_subcategory_item layout: a SimpleDraweeView image, an inner
 * RelativeLayout, a plain View and a title TextView. Factory methods inflate that layout or bind a
 * view already inflated from it. The component-less overloads pass DataBindingUtil's default
 * component to the deprecated ones, which call into ViewDataBinding with the layout id.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListSubcategoryItemBinding extends ViewDataBinding {

  public final SimpleDraweeView icon;

  public final RelativeLayout layout;

  public final View line;

  public final TextView title;

  public ListSubcategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SimpleDraweeView icon
      , RelativeLayout layout
      , View line
      , TextView title
      ) {
    // ViewDataBinding stores the local field count and uses it to size its table of observed
    // fields. The views are assigned only after super returns, so the superclass constructor
    // cannot see them.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.line = line;
    this.title = title;
  }

  public static ListSubcategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSubcategoryItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_subcategory_item, null, false, component);
  }
  public static ListSubcategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSubcategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_subcategory_item, root, attachToRoot, component);
  }
  public static ListSubcategoryItemBinding bind(View view) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSubcategoryItemBinding bind(View view, Object component) {
    return (ListSubcategoryItemBinding)bind(component, view, R.layout.list_subcategory_item);
  }
}
