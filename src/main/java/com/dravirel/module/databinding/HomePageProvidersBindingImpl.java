/*
 * Connects the home_page_providers layout to HomePageProvidersBinding by locating the header text
 * and the providers list by id under a RelativeLayout root. Construction runs in two steps. First
 * mapBindings fills a three-slot array. Then the private constructor casts slots 1 and 2 into the
 * base fields, clears the root's tag, registers the binding on the root and requests a first
 * rebind. The dirty flag starts as all ones, drops to 1 in invalidateAll and drops to 0 in
 * executeBindings, which does nothing else.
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
 * A {@link HomePageProvidersBinding} implementation for the home_page_providers usage
 */
public class HomePageProvidersBindingImpl extends HomePageProvidersBinding {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.headerText, 1);
    sViewsWithIds.put(R.id.providersListView, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public HomePageProvidersBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The three slots are the root at 0, headerText at 1 and providersListView at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomePageProvidersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This call comes last so that mboundView0 and both base fields are assigned before a rebind
    // is scheduled.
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
      // Clearing the flag is the whole bind step, so after this hasPendingBindings reports false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
