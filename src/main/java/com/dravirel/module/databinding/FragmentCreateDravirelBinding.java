/*
 * Gives typed access to the views of the fragment_create_dravirel layout, among them a
 * MaterialToolbar, an EditText with a RecyclerView, and a Button. A CreateDravirelFragment
 * callback field is read through getCallback and written through the abstract setCallback, which a
 * concrete subclass implements. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which inflates or binds the view tree. It then returns that subclass, whose
 * constructor call fills the fields.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_create_dravirel; only a callback variable is declared, no model.
 */
public abstract class FragmentCreateDravirelBinding extends ViewDataBinding {
  public final RelativeLayout animationLayout;

  public final RelativeLayout bottomBar;

  public final RelativeLayout clearSearch;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View dumbView;

  public final ImageView mylocation;

  public final Button nextButton;

  public final ImageView pin;

  public final RelativeLayout resultsLayout;

  public final RelativeLayout searchLayout;

  public final EditText searchLocation;

  public final RecyclerView searchResultList;

  public final ImageView switchmap;

  public final TextView text;

  public final TextView titleLabel;

  public final MaterialToolbar toolbar;

  /**
   * Public and non-final. getCallback returns it directly, so it reads null until a value has been
   * stored.
   */
  public CreateDravirelFragment mCallback;

  public FragmentCreateDravirelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout animationLayout, RelativeLayout bottomBar,
      RelativeLayout clearSearch, View dumbView, ImageView mylocation, Button nextButton,
      ImageView pin, RelativeLayout resultsLayout, RelativeLayout searchLayout,
      EditText searchLocation, RecyclerView searchResultList, ImageView switchmap, TextView text,
      TextView titleLabel, MaterialToolbar toolbar) {
    // The base class receives the top view and the observable field count; the fifteen views are
    // then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.bottomBar = bottomBar;
    this.clearSearch = clearSearch;
    this.dumbView = dumbView;
    this.mylocation = mylocation;
    this.nextButton = nextButton;
    this.pin = pin;
    this.resultsLayout = resultsLayout;
    this.searchLayout = searchLayout;
    this.searchLocation = searchLocation;
    this.searchResultList = searchResultList;
    this.switchmap = switchmap;
    this.text = text;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  /**
   * This is abstract; the implementing subclass decides how the fragment reaches the layout.
   */
  public abstract void setCallback(CreateDravirelFragment callback);

  public CreateDravirelFragment getCallback() {
    return mCallback;
  }

  public static FragmentCreateDravirelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A null component selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentCreateDravirelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // new view stays unattached.
    return ViewDataBinding.<FragmentCreateDravirelBinding>inflateInternal(inflater, R.layout.fragment_create_dravirel, root, attachToRoot, component);
  }

  public static FragmentCreateDravirelBinding inflate(LayoutInflater inflater) {
    // This resolves to the (LayoutInflater, Object) overload, so the layout is built with no
    // parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentCreateDravirelBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false gives the root view no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentCreateDravirelBinding>inflateInternal(inflater, R.layout.fragment_create_dravirel, null, false, component);
  }

  public static FragmentCreateDravirelBinding bind(View view) {
    // This resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCreateDravirelBinding bind(View view, Object component) {
    // The cast holds only for views inflated from fragment_create_dravirel.
    return (FragmentCreateDravirelBinding)bind(component, view, R.layout.fragment_create_dravirel);
  }
}
