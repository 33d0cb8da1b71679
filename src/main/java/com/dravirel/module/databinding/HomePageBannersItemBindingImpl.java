/*
 * Holds a layout's root and three child views, each looked up once and passed to the superclass as
 * a typed view; no variables or expressions are bound. The public constructor maps the view tree
 * into a four-slot array, and the private one casts each slot into place. It then calls
 * invalidateAll, which marks the binding dirty and schedules a rebind, and executeBindings only
 * clears that mark.
 */
package com.dravirel.module.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class HomePageBannersItemBindingImpl extends HomePageBannersItemBinding {

  private static final   ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so the
   * array size of 4 is these three ids plus one.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(com.ixvarel.R.id.subtitle, 3);
  }

  /**
   * Any nonzero value counts as pending, so hasPendingBindings stays true until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public HomePageBannersItemBindingImpl(
          @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomePageBannersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
    );
    this.imageLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No views are written, so a pass only marks the binding clean.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
