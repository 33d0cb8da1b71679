/*
 * Resolves the payment sheet's four views and holds its variables without binding any expressions.
 * mapBindings fills a four-slot array from the id table and the root's tag. Slots 1 to 3 go to the
 * parent constructor, and slot 0 is kept as the ConstraintLayout root. invalidateAll sets bit 0x4
 * and requests a rebind, and executeBindings answers by clearing the flags, while the setters only
 * store values.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.PaymentSheetFragment;

import com.ixvarel.R;
import com.dravirel.module.ui.model.ServicesModel;

public class SheetPaymentLayoutBindingImpl extends SheetPaymentLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Title, list and layer take slots 1, 2 and 3; slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.title, 1);
    // The fully qualified R is the same com.ixvarel.R imported above, so these ids resolve exactly
    // as R.id.title does.
    sViewsWithIds.put(com.ixvarel.R.id.list, 2);
    sViewsWithIds.put(com.ixvarel.R.id.layer, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SheetPaymentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array length of 4 covers slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SheetPaymentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
        , (com.dravirel.module.ui.components.MyRecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root carries a tag to clear, because the other three views are found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the everything-stale bit; hasPendingBindings returns true until executeBindings
        // runs.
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
    // Id 6 selects the model and id 1 the callback; any other id returns false.
    if (6 == variableId) {
      setModel((ServicesModel) variable);
    }
    else if (1 == variableId) {
      setCallback((PaymentSheetFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ServicesModel Model) {
    this.mModel = Model;
  }
  @Override
  public void setCallback(@Nullable PaymentSheetFragment Callback) {
    // Stores the callback without setting a dirty bit or sending a change notification.
    this.mCallback = Callback;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so a pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
