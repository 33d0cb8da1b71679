/*
 * Declares six typed view handles for the home_page_block_item_full_bottom_text layout, and static
 * factories that inflate it or bind a view already inflated from it. The member set matches the
 * full item binding, and only the layout resource differs. Overloads without a component argument
 * fetch the default DataBindingComponent and pass it to the deprecated overloads, which call
 * inflateInternal or bind with this layout id. The constructor, called by the concrete subclass,
 * sets every final field once.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class HomePageBlockItemFullBottomTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Receives the root view, slot 0 in the concrete subclass.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * A CardView child, separate from the root held in imageLayout.
   */
  @NonNull
  public final CardView imageLayouta;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView label;

  /**
   * Arguments are positional and in field-name order; description and label share the TextView
   * type, so mixing them up is not caught by the compiler.
   */
  public HomePageBlockItemFullBottomTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView image, RelativeLayout imageLayout,
      CardView imageLayouta, LinearLayout informationLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.informationLayout = informationLayout;
    this.label = label;
  }

  @NonNull
  public static HomePageBlockItemFullBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBlockItemFullBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockItemFullBottomTextBinding>inflateInternal(inflater, R.layout.home_page_block_item_full_bottom_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller receives a detached root whose
    // XML layout params were not applied.
    return ViewDataBinding.<HomePageBlockItemFullBottomTextBinding>inflateInternal(inflater, R.layout.home_page_block_item_full_bottom_text, null, false, component);
  }

  public static HomePageBlockItemFullBottomTextBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageBlockItemFullBottomTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the bottom text layout, because bind uses that layout id
    // to pick the binding.
    return (HomePageBlockItemFullBottomTextBinding)bind(component, view, R.layout.home_page_block_item_full_bottom_text);
  }
}
