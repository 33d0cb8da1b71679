/*
 * Gives typed access to the six views of the search_page_collection_item layout: an image, a card
 * view, two layouts and two text views. The static inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each with this
 * layout's id. The concrete subclass supplies the views through the constructor.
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
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class SearchPageCollectionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * The subclass fills this field from slot 0, so it is the layout's root view, not a child.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final androidx.cardview.widget.CardView imageLayouta;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView label;

  /**
   * A subclass must pass the views in this parameter order: description, image, imageLayout,
   * imageLayouta, informationLayout, label.
   */
  public SearchPageCollectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView image, RelativeLayout imageLayout,
      androidx.cardview.widget.CardView imageLayouta, LinearLayout informationLayout,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.informationLayout = informationLayout;
    this.label = label;
  }

  /**
   * Reaches inflateInternal through the component overload with no parent, no attaching and a null
   * component.
   */
  public static SearchPageCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * With attachToRoot set to false, root only lends layout parameters and the caller adds the view
   * itself.
   */
  public static SearchPageCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SearchPageCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPageCollectionItemBinding>inflateInternal(inflater, R.layout.search_page_collection_item, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchPageCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchPageCollectionItemBinding>inflateInternal(inflater, R.layout.search_page_collection_item, null, false, component);
  }

  /**
   * Expects a view inflated from search_page_collection_item, because the result is cast to this
   * type.
   */
  public static SearchPageCollectionItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SearchPageCollectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchPageCollectionItemBinding)bind(component, view, R.layout.search_page_collection_item);
  }
}
