/*
 * Concrete binding for the full item layout. The public constructor maps the view tree into a
 * six-slot array using the id table below. The private constructor casts every slot to its view
 * type for the superclass and clears the root tag. No variables or observed fields are bound, so
 * invalidateAll and executeBindings only set and clear a dirty flag, and the flag is read under
 * the same lock.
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

public class HomePageBlockItemFullBindingImpl extends HomePageBlockItemFullBinding  {

  @Nullable
  private static final   ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here decide the indices the private constructor reads; for example description
    // is put at 5 and is read from bindings[5]. The size of 6 is these five ids plus the root at
    // slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageLayouta, 1);
    sViewsWithIds.put(com.ixvarel.R.id.image, 2);
    sViewsWithIds.put(R.id.informationLayout, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.description, 5);
  }

  private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public HomePageBlockItemFullBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private HomePageBlockItemFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // imageLayout is the root from slot 0, so this clears the tag mapping relied on.
    this.imageLayout.setTag(null);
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
      // A nonzero flag makes hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Every id is reported as handled and the value is not kept.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
