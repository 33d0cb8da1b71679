/*
 * Concrete binding for the popup list sheet that only resolves views; it has no listeners or
 * expressions. It collects six views through mapBindings, passes five to the parent and keeps the
 * CoordinatorLayout root, then marks itself invalid. The dirty-flag cycle still runs, with
 * invalidateAll setting 0x4 and requesting a rebind. executeBindings only clears the flags,
 * however, so setModel and setCallback just store their values.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet;
import com.dravirel.module.ui.model.ServicesModel;

public class SheetListPopupItemNoImageLayoutBindingImpl extends SheetListPopupItemNoImageLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 come from these ids; slots 0 and 1 (root and title layout) are found through
    // tags.
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.list, 4);
    sViewsWithIds.put(R.id.layer, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public SheetListPopupItemNoImageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array length of 6 covers slots 0 to 5; the super call reads slot 5 for the Flow and slot
    // 1 for titleLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SheetListPopupItemNoImageLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
        , (android.view.View) bindings[2]
        , (com.dravirel.module.ui.components.MyRecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // The root here is a CoordinatorLayout, while the other sheet bindings in this package use a
    // ConstraintLayout root.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single everything-stale bit, so hasPendingBindings reports true until the next
        // executeBindings.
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
    // Uses the same variable ids as the other sheet bindings: 6 for the model and 1 for the
    // callback; unknown ids return false.
    if (6 == variableId) {
      setModel((ServicesModel) variable);
    }
    else if (1 == variableId) {
      setCallback((ListPopupItemNoImageSheet) variable);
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
  public void setCallback(@Nullable ListPopupItemNoImageSheet Callback) {
    // Raises no dirty bit and no notifyPropertyChanged, so observers of the callback property hear
    // nothing.
    this.mCallback = Callback;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing is all a pass does, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
