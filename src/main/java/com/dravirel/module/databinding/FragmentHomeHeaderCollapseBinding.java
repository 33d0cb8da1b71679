/*
 * Exposes the views of the fragment_home_header_collapse layout as final typed fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in the androidx ViewDataBinding helpers inflateInternal or bind, which return a
 * subclass instance such as FragmentHomeHeaderCollapseBindingImpl. That subclass finds the views
 * by id and passes them into the constructor here. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class FragmentHomeHeaderCollapseBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null by contract, and is set once from a cast slot of the
   * array the subclass builds from the layout's ids. If a view's type changes in the XML, that
   * cast fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout collapseLayout;

  @NonNull
  public final RelativeLayout collapseLogo;

  @NonNull
  public final TextView collapseWelcome;

  @NonNull
  public final RadioButton delivery;

  @NonNull
  public final ConstraintLayout greetingsLayout;

  @NonNull
  public final Guideline guidelineCollapse;

  @NonNull
  public final RelativeLayout orderProcess;

  @NonNull
  public final RadioGroup orderProcessRg;

  @NonNull
  public final RadioButton pickup;

  /**
   * Arguments arrive in alphabetical field order, not slot order.
   * FragmentHomeHeaderCollapseBindingImpl passes bindings[6] as delivery but bindings[0], the
   * root, as greetingsLayout. Reordering parameters here requires the matching change in that
   * super call.
   */
  public FragmentHomeHeaderCollapseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout collapseLayout, RelativeLayout collapseLogo,
      TextView collapseWelcome, RadioButton delivery, ConstraintLayout greetingsLayout,
      Guideline guidelineCollapse, RelativeLayout orderProcess, RadioGroup orderProcessRg,
      RadioButton pickup) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 0
    // because this layout watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseLayout = collapseLayout;
    this.collapseLogo = collapseLogo;
    this.collapseWelcome = collapseWelcome;
    this.delivery = delivery;
    this.greetingsLayout = greetingsLayout;
    this.guidelineCollapse = guidelineCollapse;
    this.orderProcess = orderProcess;
    this.orderProcessRg = orderProcessRg;
    this.pickup = pickup;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root. With false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHomeHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for it; the explicit
    // type argument gives the return type.
    return ViewDataBinding.<FragmentHomeHeaderCollapseBinding>inflateInternal(inflater, R.layout.fragment_home_header_collapse, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned binding's root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentHomeHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeHeaderCollapseBinding>inflateInternal(inflater, R.layout.fragment_home_header_collapse, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_header_collapse, so its views are looked up
   * rather than created again.
   */
  public static FragmentHomeHeaderCollapseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeHeaderCollapseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is declared to return the base
    // ViewDataBinding.
    return (FragmentHomeHeaderCollapseBinding)bind(component, view, R.layout.fragment_home_header_collapse);
  }
}
