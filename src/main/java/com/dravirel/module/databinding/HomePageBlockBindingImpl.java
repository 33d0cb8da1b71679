/*
 * Concrete binding for the block layout. The public constructor walks the view tree into a
 * four-slot array. The private one casts slots 1 to 3 into the header, list and view-all fields,
 * and keeps slot 0, the root, in a field of its own. There are no variables and no observed
 * fields, so the only state is a dirty flag: invalidateAll sets it and calls requestRebind, and
 * executeBindings clears it.
 */
package com.dravirel.module.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class HomePageBlockBindingImpl extends HomePageBlockBinding  {

  @Nullable
  private static final   ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers must match the indices read in the private constructor; for example list
    // goes to 3, and bindings[3] is cast to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerText, 1);
    sViewsWithIds.put(R.id.viewAll, 2);
    sViewsWithIds.put(R.id.list, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * The constructor's invalidateAll replaces this start value with 1.
   */
  private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public HomePageBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private HomePageBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The superclass has no field for the root, so it is kept here. Its tag is cleared once
    // mapping has used it.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing and returns true for every id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
