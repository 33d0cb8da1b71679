/*
 * Binding type for list_result_item that keeps eight view references, among them TextViews named
 * actionButton and tag, two image views and a RelativeLayout named layout. The inflate overloads
 * narrow down to ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind,
 * both keyed by R.layout.list_result_item. Overloads without a component pass null.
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

public abstract class ListResultItemBinding extends ViewDataBinding {
  public final TextView actionButton;

  public final SimpleDraweeView icon;

  public final ImageView image;

  public final RelativeLayout layout;

  public final View line;

  public final TextView subtitle;

  public final TextView tag;

  public final TextView title;

  /**
   * Stores the eight views in alphabetical parameter order; the caller must supply the right type
   * at each position.
   */
  public ListResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, SimpleDraweeView icon, ImageView image, RelativeLayout layout,
      View line, TextView subtitle, TextView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.image = image;
    this.layout = layout;
    this.line = line;
    this.subtitle = subtitle;
    this.tag = tag;
    this.title = title;
  }

  /**
   * A two-argument call with null resolves to the Object overload, so there is no parent view and
   * nothing is attached.
   */
  public static ListResultItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ListResultItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ListResultItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListResultItemBinding>inflateInternal(inflater, R.layout.list_result_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ListResultItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListResultItemBinding>inflateInternal(inflater, R.layout.list_result_item, null, false, component);
  }

  /**
   * Uses a null component, and the result is cast from the base binding type.
   */
  public static ListResultItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListResultItemBinding bind(View view, Object component) {
    return (ListResultItemBinding)bind(component, view, R.layout.list_result_item);
  }
}
