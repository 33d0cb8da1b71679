/*
 * Concrete binding for favorites_fragment that keeps three visibilities in step with its inputs:
 * the empty-state layout follows the model's favorites count, the notify-me description follows a
 * boolean resource read through the callback fragment, and the sliding-tabs row follows
 * Utilities.isArabic(). Setters record dirty bits under the instance lock and request a rebind;
 * executeBindings takes and clears those bits in one step, then recomputes and applies only the
 * visibilities whose inputs changed. Bit 0x1 stands for the model, 0x2 for the callback and 0x8
 * for a full invalidate.
 */
package com.dravirel.module.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are absent here but the constructor still reads them; they are the three
        // views whose visibility is bound, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.headerText, 5);
        sViewsWithIds.put(R.id.sliding_tabs, 6);
        sViewsWithIds.put(R.id.favorites_pager, 7);
        sViewsWithIds.put(R.id.heart, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.dravirel.module.utils.view.SlidingTabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // Tags are cleared on the root and the three bound views after lookup; the root then
        // receives this binding through setRootTag.
        this.favoritesEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifyMeDescriptionTv.setTag(null);
        this.slidingTabsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks used in executeBindings, 0x9 and 0xa, include 0x8, so a full
                // invalidate recomputes every visibility.
                mDirtyFlags = 0x8L;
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
        // 6 = model, 1 = callback, 2 = context
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.favourite.FavoritesFragment) variable);
        }
        else if (2 == variableId) {
            setContext((Context) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, letting the caller tell a
            // variable this layout lacks.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dravirel.module.presentation.favourite.FavoritesFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x2 falls within mask 0xa only, so a new callback recomputes just the notify-me
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.dravirel.module.ui.model.ServicesModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 falls within mask 0x9 only, so a new model recomputes just the empty-state
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // No dirty bit and no rebind: changing the context alone refreshes nothing.
        this.mContext = Context;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravirel.module.ui.model.ServicesModel model = mModel;
        androidx.fragment.app.Fragment callback = mCallback;
        int modelFavoritesSizeIntGt0ViewGONEViewVISIBLE = 0;
        int callbackResourcesNullCallbackResourcesGetBooleanBShowNotifyMeFalseViewVISIBLEViewGONE = 0;
        java.util.List<com.dravirel.module.pojos.services.ServiceObject> modelFavorites = null;
        android.content.res.Resources callbackResources = null;

        // Example: after only setModel, dirtyFlags is 0x1; 0x1 & 0x9 is nonzero so this block
        // runs, while 0x1 & 0xa and 0x1 & 0x8 are zero, so the other two are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                if (model != null) {
                    // read model.favorites
                    modelFavorites = model.favorites;
                }

                // A null model and a null list both count as zero favorites, which shows the
                // empty-state layout.
                int modelFavoritesSizeInt = 0;
                if (modelFavorites != null) {
                    // read model.favorites.size()
                    modelFavoritesSizeInt = modelFavorites.size();
                }

                // read model.favorites.size() > 0
                boolean modelFavoritesSizeIntGt0 = (modelFavoritesSizeInt) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(modelFavoritesSizeIntGt0) {
                        // Bits 0x20 and 0x10 record which branch was taken; the applying steps
                        // below test only 0x9, 0xa and 0x8.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read model.favorites.size() > 0 ? View.GONE : View.VISIBLE
                modelFavoritesSizeIntGt0ViewGONEViewVISIBLE = ((modelFavoritesSizeIntGt0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // With no callback the resources stay null, the flag falls back to false and the
                // description is hidden.
                if (callback != null) {
                    // read callback.resources
                    callbackResources = callback.getResources();
                }

                // read callback.resources != null ? callback.resources.getBoolean(R.bool.showNotifyMe) : false
                boolean callbackResourcesNullCallbackResourcesGetBooleanBShowNotifyMeFalse = ((callbackResources) != (null)) ? (callbackResources.getBoolean(R.bool.showNotifyMe)) : (false);
            if((dirtyFlags & 0xaL) != 0) {
                if(callbackResourcesNullCallbackResourcesGetBooleanBShowNotifyMeFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read callback.resources != null ? callback.resources.getBoolean(R.bool.showNotifyMe) : false ? View.VISIBLE : View.GONE
                callbackResourcesNullCallbackResourcesGetBooleanBShowNotifyMeFalseViewVISIBLEViewGONE = ((callbackResourcesNullCallbackResourcesGetBooleanBShowNotifyMeFalse) ? (View.VISIBLE) : (View.GONE));
        }
        // isArabic depends on no variable, so it is only revisited on a full invalidate; the
        // result here only sets bits, and the call is repeated when applying.
        if ((dirtyFlags & 0x8L) != 0) {
                // read Utilities.isArabic()
                if (com.dravirel.module.utils.Utilities.isArabic()) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.favoritesEmpty.setVisibility(modelFavoritesSizeIntGt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.notifyMeDescriptionTv.setVisibility(callbackResourcesNullCallbackResourcesGetBooleanBShowNotifyMeFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.slidingTabsLayout.setVisibility(com.dravirel.module.utils.Utilities.isArabic() ? View.VISIBLE : View.GONE);
        }
    }
}
