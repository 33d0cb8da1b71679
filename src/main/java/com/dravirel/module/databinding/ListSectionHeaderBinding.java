/*
 * Declares the two TextViews of the list_section_header layout and the static entry points that
 * create a binding for it. A binding is made either by inflating the layout or by wrapping a view
 * already inflated from it. Each short overload fills in DataBindingUtil's default component and
 * delegates to the deprecated overload that takes an explicit one, which calls into
 * ViewDataBinding with the layout id.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ListSectionHeaderBinding extends ViewDataBinding {

  public final TextView actionText;

  public final TextView label;

  public ListSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView actionText
      , TextView label
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.label = label;
  }

  public static ListSectionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSectionHeaderBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the root is created detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_section_header, null, false, component);
  }
  public static ListSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_section_header, root, attachToRoot, component);
  }
  public static ListSectionHeaderBinding bind(View view) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSectionHeaderBinding bind(View view, Object component) {
    return (ListSectionHeaderBinding)bind(component, view, R.layout.list_section_header);
  }
}
