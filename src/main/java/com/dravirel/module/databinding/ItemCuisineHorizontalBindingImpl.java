/*
 * Implements ItemCuisineHorizontalBinding for a LinearLayout root holding the cuisine name and a
 * remove-selection icon. mapBindings first collects the root and the two id-tagged views into an
 * array. The private constructor then hands them to the base in its own parameter order and
 * finishes by tagging the root and invalidating. The dirty flag is the only state, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

/**
 * A {@link ItemCuisineHorizontalBinding} implementation for the item_cuisine_horizontal usage
 */
public class ItemCuisineHorizontalBindingImpl extends ItemCuisineHorizontalBinding {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The name text takes slot 1 and the remove icon slot 2, while slot 0 is the LinearLayout
    // root.
    sViewsWithIds.put(R.id.textViewCuisineName, 1);
    sViewsWithIds.put(R.id.imageViewRemoveSelection, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemCuisineHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size of 3 counts the root plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCuisineHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base expects the ImageView first, so slot 2 is passed before slot 1, and swapping them
    // would fail the casts at run time.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the flag at 1 and schedules a rebind only after every field above is assigned.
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
