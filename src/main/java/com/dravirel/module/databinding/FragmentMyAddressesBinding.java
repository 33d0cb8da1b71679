/*
 * Gives typed access to the views of fragment_my_addresses, with inflate and bind factories for
 * that layout. FragmentMyAddressesBindingImpl collects the views and calls the constructor here.
 * Callers reach it through the static inflate or bind methods, whose short overloads insert
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that call into
 * ViewDataBinding.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentMyAddressesBinding extends ViewDataBinding {
  @NonNull
  public final Button addNewAddress;

  @NonNull
  public final RecyclerView profileList;

  /**
   * This root field is the layout's top RelativeLayout (slot 0 in the subclass). It is unrelated
   * to the root parameter of the inflate methods, which is the parent ViewGroup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters are in alphabetical order. The subclass passes bindings[4] first as addNewAddress
   * and bindings[0] third as root.
   */
  public FragmentMyAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addNewAddress, RecyclerView profileList, RelativeLayout root, TextView titleLayout,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewAddress = addNewAddress;
    this.profileList = profileList;
    this.root = root;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  /**
   * root here is the prospective parent, not the root field. When it is null, the view is returned
   * unattached whatever attachToRoot says.
   */
  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAddressesBinding>inflateInternal(inflater, R.layout.fragment_my_addresses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view in a hierarchy.
    return ViewDataBinding.<FragmentMyAddressesBinding>inflateInternal(inflater, R.layout.fragment_my_addresses, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_addresses instead of inflating a new one.
   */
  public static FragmentMyAddressesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAddressesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's base ViewDataBinding result to this type.
    return (FragmentMyAddressesBinding)bind(component, view, R.layout.fragment_my_addresses);
  }
}
