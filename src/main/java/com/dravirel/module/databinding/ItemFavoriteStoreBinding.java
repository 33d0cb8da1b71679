/*
 * Declares typed handles for the item_favorite_store layout. It holds a store header with an
 * image, a watermark, a name and tags, and a favorite-dishes section with a toggle checkbox and a
 * ProductListView. The non-deprecated inflate and bind overloads look up the default
 * DataBindingComponent and pass it to the deprecated overloads. Those overloads hand
 * R.layout.item_favorite_store to ViewDataBinding, which creates the concrete binding. All eight
 * view fields are final and set once in the constructor, so they can be used directly after
 * inflate or bind returns.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvarel.R;
import com.dravirel.module.ui.components.ProductListView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFavoriteStoreBinding extends ViewDataBinding {
  /**
   * This is the project's own list component, so it has to be present in the inflated layout for
   * the subclass cast to succeed.
   */
  @NonNull
  public final ProductListView favoriteDishesView;

  @NonNull
  public final AppCompatCheckBox favoriteProductsToggle;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final RelativeLayout layoutFavoriteDishes;

  @NonNull
  public final TextView providerNameTextView;

  @NonNull
  public final RelativeLayout storeHeader;

  @NonNull
  public final TextView storeTagsTextView;

  @NonNull
  public final SimpleDraweeView watermark;

  /**
   * The eight views arrive in field-name order, and the implementation maps each of its id slots
   * onto these positions.
   */
  public ItemFavoriteStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductListView favoriteDishesView, AppCompatCheckBox favoriteProductsToggle,
      SimpleDraweeView image, RelativeLayout layoutFavoriteDishes, TextView providerNameTextView,
      RelativeLayout storeHeader, TextView storeTagsTextView, SimpleDraweeView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteDishesView = favoriteDishesView;
    this.favoriteProductsToggle = favoriteProductsToggle;
    this.image = image;
    this.layoutFavoriteDishes = layoutFavoriteDishes;
    this.providerNameTextView = providerNameTextView;
    this.storeHeader = storeHeader;
    this.storeTagsTextView = storeTagsTextView;
    this.watermark = watermark;
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The component may be null when no default has been set, and the call still routes to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteStoreBinding>inflateInternal(inflater, R.layout.item_favorite_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view still has to be added to a hierarchy
    // by the caller.
    return ViewDataBinding.<ItemFavoriteStoreBinding>inflateInternal(inflater, R.layout.item_favorite_store, null, false, component);
  }

  public static ItemFavoriteStoreBinding bind(@NonNull View view) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static ItemFavoriteStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for a view already inflated from
    // item_favorite_store, and the result is cast to this type.
    return (ItemFavoriteStoreBinding)bind(component, view, R.layout.item_favorite_store);
  }
}
