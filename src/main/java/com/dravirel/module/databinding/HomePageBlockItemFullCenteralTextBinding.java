/*
 * Declares five typed view handles for the home_page_block_item_full_centeral_text layout, and
 * static factories that inflate that layout or bind a view already inflated from it. Unlike the
 * other full item bindings it has no informationLayout, and its card handle is a MaterialCardView.
 * Overloads without a component fetch the default DataBindingComponent and delegate to the
 * deprecated overloads. Those call the library with this layout's resource id and cast the result.
 * The constructor sets every final field once.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.google.android.material.card.MaterialCardView;

public abstract class HomePageBlockItemFullCenteralTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Typed as MaterialCardView, a CardView subclass from the Material library, where the sibling
   * item bindings use a plain CardView.
   */
  @NonNull
  public final MaterialCardView imageLayouta;

  @NonNull
  public final TextView label;

  /**
   * Parameters follow field-name order. description and label are both TextViews, so their order
   * must be kept by hand because the compiler cannot catch a swap.
   */
  public HomePageBlockItemFullCenteralTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView image, RelativeLayout imageLayout,
      MaterialCardView imageLayouta, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.label = label;
  }

  @NonNull
  public static HomePageBlockItemFullCenteralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBlockItemFullCenteralTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullCenteralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockItemFullCenteralTextBinding>inflateInternal(inflater, R.layout.home_page_block_item_full_centeral_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullCenteralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root to a container, and no
    // layout params were taken from a parent.
    return ViewDataBinding.<HomePageBlockItemFullCenteralTextBinding>inflateInternal(inflater, R.layout.home_page_block_item_full_centeral_text, null, false, component);
  }

  public static HomePageBlockItemFullCenteralTextBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageBlockItemFullCenteralTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the central text layout, because bind chooses
    // the binding from that layout id.
    return (HomePageBlockItemFullCenteralTextBinding)bind(component, view, R.layout.home_page_block_item_full_centeral_text);
  }
}
