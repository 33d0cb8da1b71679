/*
 * Declares six typed view handles for the home_page_block_item_full layout: the root, a card with
 * an image, and a container with a label and description. It also provides static factories that
 * inflate that layout or wrap a view already inflated from it. Overloads without a component fetch
 * the default DataBindingComponent and delegate to the deprecated forms, which call the library
 * with this layout's resource id. The fields are final and set once, by the constructor the
 * concrete subclass calls.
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

public abstract class HomePageBlockItemFullBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * The subclass passes slot 0, the root view, into this field.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final CardView imageLayouta;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView label;

  /**
   * Parameters are in field-name order. description and label are both TextViews, so swapping
   * their positions compiles but binds each to the other's view.
   */
  public HomePageBlockItemFullBinding(Object _bindingComponent, View _root,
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
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockItemFullBinding>inflateInternal(inflater, R.layout.home_page_block_item_full, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller must attach the returned root,
    // which gets no layout params from a parent.
    return ViewDataBinding.<HomePageBlockItemFullBinding>inflateInternal(inflater, R.layout.home_page_block_item_full, null, false, component);
  }

  public static HomePageBlockItemFullBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageBlockItemFullBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only for a view inflated from home_page_block_item_full, because bind resolves
    // the binding from that layout id.
    return (HomePageBlockItemFullBinding)bind(component, view, R.layout.home_page_block_item_full);
  }
}
