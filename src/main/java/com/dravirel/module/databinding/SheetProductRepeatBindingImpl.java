/*
 * Concrete binding for the repeat sheet: it locates the layout's views, attaches three click
 * listeners and forwards each click to the current ProductRepeatSheet callback. mDirtyFlags is
 * guarded by synchronizing on this and records pending work: bit 0x2 asks for the listeners to be
 * attached, and bit 0x1 marks a new callback. invalidateAll and setCallback set bits and request a
 * rebind, and executeBindings later reads and clears them. Because the click handler reads
 * mCallback only when a click happens, replacing the callback never requires the listeners to be
 * attached again.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

import app.product.sheets.ProductRepeatSheet;
import callback.ClickCallback;

public class SheetProductRepeatBindingImpl extends SheetProductRepeatBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the resource ids of views found by id to their slots 4 to 10 in the bindings array. Slots
   * 0 to 3, which hold the root, close, add and repeat views, are not in this map.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 4);
    sViewsWithIds.put(R.id.titleLayout, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.confirmButton, 7);
    sViewsWithIds.put(R.id.label, 8);
    sViewsWithIds.put(R.id.customizations, 9);
    sViewsWithIds.put(R.id.guideline, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback14;
  @Nullable
  private final android.view.View.OnClickListener mCallback15;
  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  public SheetProductRepeatBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an 11-slot array, one entry for each index 0 to 10 that the private
    // constructor casts from.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the view in that slot. For example, slot 1 becomes close and slot 2
   * becomes add, so reordering sViewsWithIds or the layout breaks these casts.
   */
  private SheetProductRepeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (ImageView) bindings[1]
        , (Button) bindings[7]
        , (LinearLayout) bindings[9]
        , (Guideline) bindings[10]
        , (TextView) bindings[8]
        , (Button) bindings[3]
        , (View) bindings[4]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[6]
        );
    // Clears the tags that were used to locate these views while mapping bindings.
    this.add.setTag(null);
    this.close.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.repeat.setTag(null);
    // Records this binding on the root so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback14 = new ClickCallback(this, 2);
    mCallback15 = new ClickCallback(this, 3);
    mCallback13 = new ClickCallback(this, 1);
    // This must run after the listeners are created, because the rebind it requests attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones start value with 0x2 alone, so the next executeBindings attaches
      // the listeners.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted and routed to setCallback. Any other id leaves state
    // unchanged and returns false, so the caller knows nothing was set.
    if (1 == variableId) {
      setCallback((ProductRepeatSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable ProductRepeatSheet Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // Bit 0x1 alone does not make executeBindings touch any view. The bit exists so
      // hasPendingBindings reports true until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking a snapshot of the flags and clearing them under the lock means a change made during
    // binding schedules a fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: construction leaves 0x2 and setCallback raises it to 0x3; 0x3 & 0x2 is nonzero, so
    // all three listeners are attached. A later setCallback leaves only 0x1, so nothing is
    // attached again.
    if ((dirtyFlags & 0x2L) != 0) {
        this.add.setOnClickListener(mCallback14);
        this.close.setOnClickListener(mCallback13);
        this.repeat.setOnClickListener(mCallback15);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // callback != null
    boolean callbackJavaLangObjectNull = false;
    // callback
    app.product.sheets.ProductRepeatSheet callback = mCallback;

    // The callback is copied to a local before the check, so a concurrent setCallback cannot turn
    // it null between the check and the call. With no callback the click is dropped.
    callbackJavaLangObjectNull = (callback) != (null);
    if (callbackJavaLangObjectNull) {

      switch(sourceId) {
        case 3: {
          callback.repeatOrder();
          break;
        }
        case 2: {
          callback.addNewAndDismiss();
          break;
        }
        case 1: {
          callback.dismiss();
          break;
        }
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): callback
      flag 1 (0x2L): null
    flag mapping end*/
}
