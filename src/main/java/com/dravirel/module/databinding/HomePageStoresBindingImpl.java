/*
 * Implements HomePageStoresBinding for the home_page_stores layout under a RelativeLayout root.
 * mapBindings walks the inflated tree and fills an array whose slots follow the id table. The
 * private constructor moves slots 1 and 2 into headerText and list, then prepares the root and
 * schedules the first rebind. A single dirty-flag long, guarded by the instance lock, tells
 * hasPendingBindings whether executeBindings still has to run.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

/**
 * A {@link HomePageStoresBinding} implementation for the home_page_stores usage
 */
public class HomePageStoresBindingImpl extends HomePageStoresBinding {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers start at 1 because slot 0 is reserved for the root layout.
    sViewsWithIds.put(R.id.headerText, 1);
    sViewsWithIds.put(R.id.list, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public HomePageStoresBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A size of 3 covers the root plus headerText and list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomePageStoresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that marked the root for mapping, which leaves the tag free for other use.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is set, which is enough to make hasPendingBindings return true until
        // executeBindings resets it.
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
