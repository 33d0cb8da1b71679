/*
 * Binding type for the items_checkout_category_header layout that holds direct references to a
 * RelativeLayout named background and a TextView named label. Every static factory uses the layout
 * id R.layout.items_checkout_category_header. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind. The shorter
 * overloads fill in null for the binding component and for the parent.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ItemsCheckoutCategoryHeaderBinding extends ViewDataBinding {
  public final RelativeLayout background;

  public final TextView label;

  /**
   * After the base constructor runs, this only stores the two view references; subclasses pass
   * views already located in the inflated tree.
   */
  public ItemsCheckoutCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.label = label;
  }

  /**
   * The null argument selects the (LayoutInflater, Object) overload, so this inflates with no
   * parent, no attachment and no binding component.
   */
  public static ItemsCheckoutCategoryHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ItemsCheckoutCategoryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemsCheckoutCategoryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemsCheckoutCategoryHeaderBinding>inflateInternal(inflater, R.layout.items_checkout_category_header, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemsCheckoutCategoryHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemsCheckoutCategoryHeaderBinding>inflateInternal(inflater, R.layout.items_checkout_category_header, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated view by delegating with a null component.
   */
  public static ItemsCheckoutCategoryHeaderBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemsCheckoutCategoryHeaderBinding bind(View view,
      Object component) {
    return (ItemsCheckoutCategoryHeaderBinding)bind(component, view, R.layout.items_checkout_category_header);
  }
}
