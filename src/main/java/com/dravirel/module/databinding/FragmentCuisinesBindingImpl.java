/*
 * Wires the clear control of the cuisines layout to a bulk reset. The constructor maps five view
 * slots, builds one click listener with source id 1 and requests a bind pass. executeBindings then
 * attaches that listener to clear. A click reads mCallback, unselects every cuisine in its model,
 * refreshes its adapter and calls EventManager's updateCuisines. mDirtyFlags is guarded by
 * synchronized(this) and shared by setCallback, invalidateAll and executeBindings.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

import callback.ClickCallback;
import kotlin.jvm.internal.Intrinsics;

public class FragmentCuisinesBindingImpl extends FragmentCuisinesBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are found by id. Slot 0 (the root LinearLayout) and slot 1 (clear) are
        // absent here and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.recyclerViewCuisines, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public FragmentCuisinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, cover every index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCuisinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.clear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new ClickCallback(this, 1);
        // The listener is built first so that the bind pass this requests can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags become exactly 0x2, the bit that makes executeBindings set the click
                // listener.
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
        // Only variable id 1 is known here; other ids return false with no change.
        if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.filters_cuisines.CuisinesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dravirel.module.presentation.filters_cuisines.CuisinesFragment Callback) {
        // The handler is read at click time, so the new value needs no rebind to take effect. Bit
        // 0x1 only keeps hasPendingBindings true until the next pass clears it.
        this.mCallback = Callback;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means bits set by a concurrent setter fall into
            // the next pass.
            mDirtyFlags = 0;
        }
        // Attaches the listener only when 0x2 is set, that is, after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clear.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dravirel.module.presentation.filters_cuisines.CuisinesFragment callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        // A null handler makes the click a no-op.
        if (callbackJavaLangObjectNull) {



            // deselect every cuisine
            for(com.dravirel.module.pojos.Cuisine item : callback.model().getCuisines()) {
                // For example, with three cuisines of which two are selected, all three end
                // unselected. The model is changed before the adapter check, so a missing adapter
                // still leaves them cleared.
                item.setSelected(false);
            }
            // Reads the fragment's adapter field directly rather than through a getter.
            androidx.recyclerview.widget.RecyclerView.Adapter<?> callbackAdapter = callback.adapter;

            if(callbackAdapter == null){
                // the adapter was never set
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                // Never reached, because the Kotlin helper above always throws. This line only
                // tells the Java compiler that the path ends.
                throw null;
            }
            // Redraws the list so its rows show the cleared selection. This happens only when the
            // adapter is set.
            callbackAdapter.notifyDataSetChanged();
            // EventManager.Companion.getInstance().updateCuisines()
            com.dravirel.module.ui.model.EventManager.Companion.getInstance().updateCuisines();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
