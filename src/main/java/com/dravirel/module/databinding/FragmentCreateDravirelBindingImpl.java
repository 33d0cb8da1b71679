/*
 * Connects this layout's views to a fragment handler. The constructor pulls sixteen view slots out
 * of the inflated tree, passes them to the base class, builds one click listener and requests a
 * bind pass. executeBindings then puts that listener on nextButton, and each click lands in
 * _internalCallbackOnClick, which reads mCallback at that moment. mDirtyFlags is shared by the
 * setters and executeBindings and is only touched under synchronized(this). Because the handler is
 * looked up per click, mCallback can be replaced through setCallback or setVariable without
 * rewiring the button.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

import callback.ClickCallback;

/**
 * Binds a CreateDravirelFragment callback to this layout. Its only bound behaviour is the
 * nextButton click, which goes through ClickCallback with source id 1 and ends in
 * confirmButtonClick.
 */
public class FragmentCreateDravirelBindingImpl extends FragmentCreateDravirelBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are absent
        // here, and the constructor clears the tags on exactly those two views, the root layout
        // and nextButton, after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleLabel, 3);
        sViewsWithIds.put(R.id.switchmap, 4);
        sViewsWithIds.put(R.id.mylocation, 5);
        sViewsWithIds.put(R.id.pin, 6);
        sViewsWithIds.put(R.id.dumbView, 7);
        sViewsWithIds.put(R.id.resultsLayout, 8);
        sViewsWithIds.put(R.id.searchResultList, 9);
        sViewsWithIds.put(R.id.searchLayout, 10);
        sViewsWithIds.put(R.id.searchLocation, 11);
        sViewsWithIds.put(R.id.clearSearch, 12);
        sViewsWithIds.put(R.id.animationLayout, 13);
        sViewsWithIds.put(R.id.bottomBar, 14);
        sViewsWithIds.put(R.id.text, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentCreateDravirelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is one more than the largest slot used (15), so every slot from 0 to 15 has
        // a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCreateDravirelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // return false. Each slot is cast to the view type of its parameter position, and slot 1,
        // the only Button, is the one the listener later goes on.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // Slot 0 is the layout root; its tag and nextButton's tag are cleared once mapBindings has
        // run.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickCallback(this, 1);
        // The listener field is assigned before this call so that the bind pass it requests finds
        // a non-null listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The flags become exactly 0x2, the one bit
                // executeBindings acts on, so any pending 0x1 is dropped.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a lone 0x1 left by setCallback reports pending work even
            // though executeBindings does nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the callback. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the value was not accepted.
        if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.address.create.CreateDravirelFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dravirel.module.presentation.address.create.CreateDravirelFragment Callback) {
        // Only the field and bit 0x1 change. The button keeps its listener because the handler is
        // read at click time, so a new fragment takes effect on the next click.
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
            // Flags are read and cleared in one locked step, so a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listener, so this runs after construction or invalidateAll,
        // never after setCallback alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nextButton.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dravirel.module.presentation.address.create.CreateDravirelFragment callback = mCallback;



        // mCallback was copied to a local once. If it is null, the click is dropped with no error.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.confirmButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
