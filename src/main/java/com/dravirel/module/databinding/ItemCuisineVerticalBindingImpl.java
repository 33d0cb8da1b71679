/*
 * Implements ItemCuisineVerticalBinding for a RelativeLayout root containing the cuisine name, a
 * checkbox and a remove-selection icon. mapBindings fills a four-slot array using the id table.
 * The private constructor reorders those slots into the base constructor's parameter order, then
 * clears the root tag, registers the binding and requests a rebind. The dirty flag alone decides
 * what hasPendingBindings reports, and executeBindings only resets it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R.id;
import com.ixvarel.R;

/**
 * A {@link ItemCuisineVerticalBinding} implementation for the item_cuisine_vertical usage
 */
public class ItemCuisineVerticalBindingImpl extends ItemCuisineVerticalBinding {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textViewCuisineName, 1);
    // id.checkbox comes from the R.id import, so it is the same constant as R.id.checkbox.
    sViewsWithIds.put(id.checkbox, 2);
    sViewsWithIds.put(R.id.imageViewRemoveSelection, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemCuisineVerticalBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The four slots are the root at 0 plus the three ids at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCuisineVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order is checkbox, image, text, so the slots go in as 2, 3, 1, and each cast relies on
    // that mapping.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
