/*
 * Holds the single label TextView of the list_section_category layout and provides the usual
 * factories. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads
 * end in ViewDataBinding.bind, all using R.layout.list_section_category. Null is filled in for any
 * binding component or parent not given.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ListSectionCategoryBinding extends ViewDataBinding {
  public final TextView label;

  public ListSectionCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /**
   * Null selects the (LayoutInflater, Object) overload, so the view is created detached and
   * without a binding component.
   */
  public static ListSectionCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ListSectionCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ListSectionCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListSectionCategoryBinding>inflateInternal(inflater, R.layout.list_section_category, root, attachToRoot, component);
  }

  @Deprecated
  public static ListSectionCategoryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListSectionCategoryBinding>inflateInternal(inflater, R.layout.list_section_category, null, false, component);
  }

  /**
   * Delegates with a null component and casts the result to this type.
   */
  public static ListSectionCategoryBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListSectionCategoryBinding bind(View view, Object component) {
    return (ListSectionCategoryBinding)bind(component, view, R.layout.list_section_category);
  }
}
