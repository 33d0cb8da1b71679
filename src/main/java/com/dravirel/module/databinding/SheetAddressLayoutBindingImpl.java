/*
 * Implements the address sheet binding: it resolves the layout's six views, wires a click listener
 * on the action button and forwards taps to the current AddressSheet. Bits in mDirtyFlags record
 * what needs rebinding. invalidateAll and setCallback set bits and request a rebind, and
 * executeBindings later takes and clears them. Only the everything-stale bit 0x4 leads to work,
 * which attaches the single ClickCallback. That callback reads mCallback on every click instead of
 * keeping the callback it saw first.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.ixvarel.R;
import com.dravirel.module.presentation.address.AddressSheet;
import com.dravirel.module.ui.model.ServicesModel;

public class SheetAddressLayoutBindingImpl extends SheetAddressLayoutBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids but no expressions get fixed slots 3 to 5 of the bindings array; slots 0 to 2
    // (root, title layout, button) are found through their tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.list, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback27;

  public SheetAddressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six is the array length, covering slots 0 through 5 read in the super call below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SheetAddressLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.view.View) bindings[3]
        , (com.dravirel.module.ui.components.MyRecyclerView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the tags used during lookup leaves each view's tag free for other use.
    this.btnAction.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback27 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing: 0x4 marks everything stale and is the only bit
        // executeBindings tests.
        mDirtyFlags = 0x4L;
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
    // Id 6 selects the model and id 1 the callback; any other id returns false, so callers can
    // tell the variable is not declared here.
    if (6 == variableId) {
      setModel((ServicesModel) variable);
    }
    else if (1 == variableId) {
      setCallback((AddressSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ServicesModel Model) {
    // Only stores the model: no dirty bit is set and executeBindings never reads it.
    this.mModel = Model;
  }
  @Override
  public void setCallback(@Nullable AddressSheet Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // Bit 0x2 records a callback change, but executeBindings does not test it. The pass it
      // triggers just clears the flags, and the new callback still takes effect because the click
      // handler reads mCallback each time.
      mDirtyFlags |= 0x2L;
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
      // Copying and clearing under the lock means a setter that runs during the pass sets bits for
      // the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Example: the constructor leaves the flags at 0x4, so the first pass attaches the
        // listener; a later setCallback leaves 0x2, and that pass skips this line.
        this.btnAction.setOnClickListener(mCallback27);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    AddressSheet callback = mCallback;
    if (callback != null) {
      // With no callback set, a click does nothing.
      callback.onActionClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
