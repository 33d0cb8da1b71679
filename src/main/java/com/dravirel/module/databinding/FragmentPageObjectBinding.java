/*
 * Declares the view handles and the bindable callback of the fragment_page_object layout. The
 * handles are a RecyclerView and a TabLayout. The callback is typed as FinalGridListFragment,
 * getCallback reads it from the public field, and the subclass implements setCallback. Every
 * inflate and bind entry point resolves the fragment_page_object resource through the parent
 * class.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPageObjectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerGridView;

  @NonNull
  public final TabLayout subcategoryTabs;

  @Bindable
  public FinalGridListFragment mCallback;

  public FragmentPageObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerGridView, TabLayout subcategoryTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGridView = recyclerGridView;
    this.subcategoryTabs = subcategoryTabs;
  }

  @NonNull
  public static FragmentPageObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentPageObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentPageObjectBinding bind(@NonNull View view) {
    // The view must come from fragment_page_object for the parent's bind to match it.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentPageObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding attached to its root.
    return ViewDataBinding.<FragmentPageObjectBinding>inflateInternal(inflater, R.layout.fragment_page_object, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPageObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPageObjectBinding>inflateInternal(inflater, R.layout.fragment_page_object, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPageObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns the base type, so the result is cast.
    return (FragmentPageObjectBinding)bind(component, view, R.layout.fragment_page_object);
  }

  /**
   * The subclass decides whether setting the callback affects pending bindings.
   */
  public abstract void setCallback(@Nullable FinalGridListFragment Callback);

  @Nullable
  public FinalGridListFragment getCallback() {
    return mCallback;
  }
}
