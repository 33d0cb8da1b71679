/*
 * Declares the view handles of the fragment_my_products layout and the static ways to inflate it
 * or bind an existing view. The public inflate overloads pass a null component to the deprecated
 * forms, and those call inflateInternal with the layout resource. The bind overloads pass the same
 * resource to the parent's bind, so the library chooses the concrete binding from it. All view
 * fields are final, non-null and set once in the constructor, in parameter order.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.ui.components.ProductListView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentMyProductsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView emptyDataDescriptionTv;

  @NonNull
  public final ImageView emptyDataIv;

  @NonNull
  public final TextView emptyDataTv;

  /**
   * This field is a Flow helper from ConstraintLayout, not a plain container, and it is the second
   * handle typed for the empty-data state.
   */
  @NonNull
  public final Flow emptyDataWrapper;

  /**
   * The two ProductListView fields are separate lists of the same component type. The subclass
   * fills them from different slots, so swapping arguments would compile but attach the wrong
   * list.
   */
  @NonNull
  public final ProductListView favoriteProducts;

  @NonNull
  public final ProductListView notifyMeProducts;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass must pass its views in exactly this order. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public FragmentMyProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView emptyDataDescriptionTv, ImageView emptyDataIv,
      TextView emptyDataTv, Flow emptyDataWrapper, ProductListView favoriteProducts,
      ProductListView notifyMeProducts, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.emptyDataDescriptionTv = emptyDataDescriptionTv;
    this.emptyDataIv = emptyDataIv;
    this.emptyDataTv = emptyDataTv;
    this.emptyDataWrapper = emptyDataWrapper;
    this.favoriteProducts = favoriteProducts;
    this.notifyMeProducts = notifyMeProducts;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component, so a caller that needs a custom component must use the
    // deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The two-argument form it calls passes attachToRoot as false, so the
    // caller must attach the returned root itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentMyProductsBinding bind(@NonNull View view) {
    // The view should come from fragment_my_products, since the parent's bind is asked to match it
    // against that layout.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to it, typed
    // here by the explicit type argument.
    return ViewDataBinding.<FragmentMyProductsBinding>inflateInternal(inflater, R.layout.fragment_my_products, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false keep the inflated tree detached.
    return ViewDataBinding.<FragmentMyProductsBinding>inflateInternal(inflater, R.layout.fragment_my_products, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns the general binding type, so the result is cast.
    return (FragmentMyProductsBinding)bind(component, view, R.layout.fragment_my_products);
  }
}
