/*
 * Resolves the product-remove sheet's views and routes taps on the close image to the current
 * ProductRemoveSheet's dismiss. In mDirtyFlags, bit 0x1 marks a callback change and bit 0x2 marks
 * everything stale. setCallback and invalidateAll set these bits and request a rebind, and
 * executeBindings takes and clears them. Only 0x2 leads to work: it attaches the single
 * ClickCallback, which looks up mCallback at the moment of the click.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import app.product.sheets.ProductRemoveSheet;

import com.ixvarel.R;

public class SheetProductRemoveBindingImpl extends SheetProductRemoveBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 come from ids; slot 0 (root) and slot 1 (close) are found through tags.
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.titleLayout, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.productListView, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback39;

  public SheetProductRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, numbered 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SheetProductRemoveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.dravirel.module.ui.components.ProductListView) bindings[5]
        , (android.view.View) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The close image and the root were found by tag, so their tags are cleared for other use.
    this.close.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Here the everything-stale bit is 0x2, not 0x4 as in the other sheets, because 0x1 is
        // taken by the callback.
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
    // Only id 1 is accepted; any other id, including the model id 6 used elsewhere, returns false.
    if (1 == variableId) {
      setCallback((ProductRemoveSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable ProductRemoveSheet Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // Sets 0x1 and then notifies property id 1, the same id setVariable accepts for the
      // callback.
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
    synchronized(this) {
      // Taking and resetting the flags under the lock means bits set by a concurrent setter land
      // in the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Example: after construction the flags are 0x2, so the listener is attached once; a later
        // setCallback leaves 0x1, and that pass skips this, relying on the click handler to read
        // mCallback.
        this.close.setOnClickListener(mCallback39);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    ProductRemoveSheet callback = mCallback;
    if (callback != null) {
      // The close tap goes through the sheet's own dismiss; with no callback set, the tap is
      // ignored.
      callback.dismiss();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): callback
      flag 1 (0x2L): null
  flag mapping end*/
}
