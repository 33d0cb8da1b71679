/*
 * Implements ItemFavoriteStoreBinding for a LinearLayout root with eight id-tagged child views.
 * mapBindings collects the root and those eight views into a nine-slot array. The private
 * constructor reorders the slots to match the base constructor's alphabetical parameter list, then
 * tags the root and invalidates. The dirty flag is the only mutable state: invalidateAll sets it
 * to 1, hasPendingBindings tests it, and executeBindings zeroes it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R.id;
import com.ixvarel.R;

/**
 * A {@link ItemFavoriteStoreBinding} implementation for the item_favorite_store usage
 */
public class ItemFavoriteStoreBindingImpl extends ItemFavoriteStoreBinding {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.storeHeader, 1);
    // id.image refers to the same R.id.image constant through the R.id import.
    sViewsWithIds.put(id.image, 2);
    sViewsWithIds.put(R.id.watermark, 3);
    sViewsWithIds.put(R.id.providerNameTextView, 4);
    sViewsWithIds.put(R.id.storeTagsTextView, 5);
    sViewsWithIds.put(R.id.layoutFavoriteDishes, 6);
    sViewsWithIds.put(R.id.favoriteProductsToggle, 7);
    // Slots 1 to 8 follow the order of the ids listed here, and slot 0 is taken by the root.
    sViewsWithIds.put(R.id.favoriteDishesView, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemFavoriteStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size of 9 is the root plus the eight registered ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemFavoriteStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // As a worked example, the base's first parameter favoriteDishesView is slot 8 and storeHeader
    // is slot 1, so a new id needs a new slot, a larger size and an argument in the right place.
    super(bindingComponent, root, 0
        , (com.dravirel.module.ui.components.ProductListView) bindings[8]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after mboundView0 is assigned, so that the first rebind sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
