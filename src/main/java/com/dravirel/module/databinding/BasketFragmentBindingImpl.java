/*
 * Implements the basket screen binding. It finds every view of the inflated tree, attaches three
 * click listeners, and turns those clicks into ViewRouter navigation using whichever
 * BasketFragment is set at the moment of the click. mapBindings places the views in a 23-slot
 * array, some through the id table below and some through the tags cleared in the constructor.
 * Setters record dirty bits under the object's lock, requestRebind schedules a pass, and
 * executeBindings takes and clears those bits before acting. Only the full-invalidation bit leads
 * to view work, so listeners are wired after construction or after invalidateAll, not on each
 * variable change.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.ui.model.ViewRouter;

import callback.ClickCallback;

/**
 * Implementing ClickCallback.Listener lets each ClickCallback built in the constructor report its
 * clicks back here, tagged with its own source id.
 */
public class BasketFragmentBindingImpl extends BasketFragmentBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot in the bindings array. Slots 0 to 4 are absent because those
        // views are found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvarel.R.id.line, 5);
        sViewsWithIds.put(com.ixvarel.R.id.toolbar, 6);
        sViewsWithIds.put(com.ixvarel.R.id.clear_basket, 7);
        sViewsWithIds.put(com.ixvarel.R.id.title, 8);
        sViewsWithIds.put(com.ixvarel.R.id.upperNote, 9);
        sViewsWithIds.put(com.ixvarel.R.id.scrollView, 10);
        sViewsWithIds.put(com.ixvarel.R.id.basket, 11);
        sViewsWithIds.put(com.ixvarel.R.id.basketToBeUpdated, 12);
        sViewsWithIds.put(com.ixvarel.R.id.basketProducts, 13);
        sViewsWithIds.put(com.ixvarel.R.id.bottomNote, 14);
        sViewsWithIds.put(com.ixvarel.R.id.bottomBar, 15);
        sViewsWithIds.put(com.ixvarel.R.id.bottomTextLayout, 16);
        sViewsWithIds.put(com.ixvarel.R.id.totalItems, 17);
        sViewsWithIds.put(com.ixvarel.R.id.totalPrice, 18);
        sViewsWithIds.put(com.ixvarel.R.id.totalText, 19);
        sViewsWithIds.put(com.ixvarel.R.id.arrowRight, 20);
        sViewsWithIds.put(com.ixvarel.R.id.emptyBasketWrapper, 21);
        sViewsWithIds.put(com.ixvarel.R.id.addItems, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The listener names do not match their source ids: mCallback6 carries id 1, mCallback7 id 2
     * and mCallback8 id 3. None of them is the inherited mCallback fragment field.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    public BasketFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root at 0, four tag-located views at 1 to 4, and eighteen
        // id-mapped views at 5 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private BasketFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the exact type the parent expects, so a layout edit that changes a
        // view's class makes this constructor throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (com.dravirel.module.ui.components.ProductListView) bindings[11]
            , (com.dravirel.module.ui.components.ProductListView) bindings[13]
            , (com.dravirel.module.ui.components.ProductListView) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags of the tag-located views, the root included, after mapBindings has used
        // them. setRootTag then ties the root view to this binding.
        this.extras.setTag(null);
        this.giftWrapOption.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.suggestButton.setTag(null);
        this.suggestButton1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickCallback(this, 3);
        mCallback6 = new ClickCallback(this, 1);
        mCallback7 = new ClickCallback(this, 2);
        // Sets the full-invalidation bit and schedules the first pass, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4, the bit
                // executeBindings treats as redo everything.
                mDirtyFlags = 0x4L;
                
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including 0x2 from setCallback, even though
            // that bit triggers no view updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 6 selects the model and id 1 the callback. Any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.cart.BasketFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dravirel.module.ui.model.ServicesModel Model) {
        // Only stores the model. No dirty bit, notification or rebind follows, and executeBindings
        // never reads the model.
        this.mModel = Model;
    }
    @Override
    public void setCallback(@Nullable com.dravirel.module.presentation.cart.BasketFragment Callback) {
        // The listeners read mCallback at click time, so a new fragment takes effect on the next
        // click without reattaching anything.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the callback's id in setVariable, so observers of that property
        // hear of the change before a rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the parent was built with zero local fields and so no field is
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setter running during this
            // pass records its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the bits are 0x4, so the three listeners are attached. After a
        // later setCallback alone the bits are 0x2, and nothing here runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.giftWrapOption.setOnClickListener(mCallback7);
            this.suggestButton.setOnClickListener(mCallback8);
            this.suggestButton1.setOnClickListener(mCallback6);
        }
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each ClickCallback: 1 is suggestButton1, 2 is
        // giftWrapOption and 3 is suggestButton.
        switch(sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // Copying mCallback into a local means the null check and the call use the same
                // reference, even if setCallback runs in between.
                com.dravirel.module.presentation.cart.BasketFragment callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Ids 1 and 3 both open suggestions in the fragment's host activity, so the
                    // two suggest buttons behave the same.
                    ViewRouter.Companion.getInstance().suggestItems(callback.getHostActivity());
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                com.dravirel.module.presentation.cart.BasketFragment callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Opens the gift-wrap products as a RECOMMENDATION collection keyed
                    // gift_wrap_items, with the localized page title. The cast throws
                    // ClassCastException if the fragment's activity is not a MyAppCompatActivity.
                    ViewRouter.Companion.getInstance().viewProductCollection(
                            (MyAppCompatActivity) callback.requireActivity() , callback.servicesModel().getGiftWrapProducts() , new com.dravirel.module.pojos.CollectionData("gift_wrap_items" ,callback.getString(com.ixvarel.R.string.giftWrapPageTitle) , com.dravirel.module.pojos.CollectionData.Type.RECOMMENDATION)
                    );
                }
                break;
            }
            case 3: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                com.dravirel.module.presentation.cart.BasketFragment callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    ViewRouter.Companion.getInstance().suggestItems(callback.getHostActivity());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
