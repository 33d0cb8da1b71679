/*
 * Concrete binding for the eta full item layout. It maps the view tree once into a nine-slot array
 * and passes each slot, cast to its view type, to the superclass constructor. Slot 0 is the root
 * and ends up in imageLayout; slots 1 to 8 come from the id table. With no variables or observed
 * fields, the only state is a dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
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

public class HomePageBlockEtaFullItemBindingImpl extends HomePageBlockEtaFullItemBinding  {

  @Nullable
  private static final   ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each slot here must agree with the index cast in the private constructor; for example
    // etaText is put at 8, and bindings[8] goes to the etaText parameter. The size 9 passed to
    // mapBindings is the highest slot plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageLayouta, 1);
    sViewsWithIds.put(com.ixvarel.R.id.image, 2);
    sViewsWithIds.put(R.id.informationLayout, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.etaLayout, 6);
    sViewsWithIds.put(R.id.etalabel, 7);
    sViewsWithIds.put(R.id.etaText, 8);
  }

  private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public HomePageBlockEtaFullItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private HomePageBlockEtaFullItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // imageLayout holds slot 0, the root, so this clears the root's tag after mapping.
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
    // Reads the flag under the same lock its writers take, so a change made on another thread is
    // visible here.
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing and returns true whatever the id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
