/*
 * Concrete binding for the bottom text item layout. It maps the view tree into a six-slot array,
 * casts each slot into the superclass constructor, clears the root's tag, then marks itself dirty.
 * There are no variables or observed fields, so executeBindings has nothing to write and only
 * resets the flag. hasPendingBindings reports whether a rebind is still owed.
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

public class HomePageBlockItemFullBottomTextBindingImpl extends HomePageBlockItemFullBottomTextBinding  {

  @Nullable
  private static final   ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot indices here must match the casts in the private constructor; label is put at 4 and
    // read from bindings[4], and the array size 6 leaves slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageLayouta, 1);
    sViewsWithIds.put(com.ixvarel.R.id.image, 2);
    sViewsWithIds.put(R.id.informationLayout, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.description, 5);
  }

  private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public HomePageBlockItemFullBottomTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private HomePageBlockItemFullBottomTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Slot 0, the root, lands in imageLayout, so this clears the root's tag.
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
      // Marks one dirty bit; requestRebind then schedules executeBindings, which resets the flag
      // to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Ignores the value and returns true for every id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
