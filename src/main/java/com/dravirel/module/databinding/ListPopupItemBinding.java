/*
 * Binding type for the list_popup_item layout holding references to two image views, a
 * RelativeLayout, a bare View and two TextViews. Shorter factory overloads delegate to longer ones
 * with null defaults. The longest inflate forms call ViewDataBinding.inflateInternal and the bind
 * form calls ViewDataBinding.bind, each with R.layout.list_popup_item.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListPopupItemBinding extends ViewDataBinding {
  public final SimpleDraweeView icon;

  public final ImageView image;

  public final RelativeLayout layout;

  public final View line;

  public final TextView subtitle;

  public final TextView title;

  /**
   * The six views arrive already cast, with parameters in alphabetical field order; the
   * implementation fills them from array slots that are not in sequence.
   */
  public ListPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView icon, ImageView image, RelativeLayout layout, View line, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.layout = layout;
    this.line = line;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Picks the (LayoutInflater, Object) overload with a null component, which gives no parent and
   * no attachment.
   */
  public static ListPopupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ListPopupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ListPopupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListPopupItemBinding>inflateInternal(inflater, R.layout.list_popup_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ListPopupItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListPopupItemBinding>inflateInternal(inflater, R.layout.list_popup_item, null, false, component);
  }

  /**
   * Looks up the binding for an existing view, with a null component.
   */
  public static ListPopupItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListPopupItemBinding bind(View view, Object component) {
    return (ListPopupItemBinding)bind(component, view, R.layout.list_popup_item);
  }
}
