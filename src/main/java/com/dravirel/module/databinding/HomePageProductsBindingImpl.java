/*
 * Ties the home_page_products layout to HomePageProductsBinding by finding the root FrameLayout
 * and one ProductListView by id. The public constructor maps the inflated tree into an object
 * array. The private constructor then casts the slots into fields, tags the root and marks the
 * binding dirty. One long of flags links invalidateAll, hasPendingBindings and executeBindings,
 * and executeBindings only clears it because no view here takes a bound value.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

/**
 * A {@link HomePageProductsBinding} implementation for the home_page_products usage
 */
public class HomePageProductsBindingImpl extends HomePageProductsBinding {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The product list goes into slot 1 of the mapped array, while slot 0 holds the root that the
    // private constructor reads as mboundView0.
    sViewsWithIds.put(R.id.productListView, 1);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public HomePageProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size of 2 is the root plus the one id registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HomePageProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dravirel.module.ui.components.ProductListView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is due, and the lock keeps writes here and the clear in
        // executeBindings from interleaving across threads.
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
