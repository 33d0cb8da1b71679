/*
 * Routes the three onboarding button clicks through one shared entry point. Construction makes one
 * ClickCallback per button, each with this binding as listener and an id of 1, 2 or 3 that matches
 * the cases in _internalCallbackOnClick, then marks the binding dirty. The next executeBindings
 * attaches the listeners. setOnBoarding swaps the activity, sets the dirty bit and requests a
 * rebind, and each click dispatches on its id to whichever activity is stored at that moment.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirel.module.activities.OnBoardingActivity;
import com.ixvarel.R;

import callback.ClickCallback;

/**
 * Binds R.layout.onboarding_activity: slot 0 is the root, then the views in the base class's order, found by id.
 * The Previous, Next and Done buttons call the activity's onPrevious, onNext and onDone.
 */
public class OnboardingActivityBindingImpl extends OnboardingActivityBinding implements ClickCallback.Listener {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnDone, 1);
        sViewsWithIds.put(R.id.btnNext, 2);
        sViewsWithIds.put(R.id.btnPrevious, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    /**
     * Starts with every bit set, so the first pass attaches the listeners even if setOnBoarding
     * was never called.
     */
    private long mDirtyFlags = -1;
    /**
     * Created once in the constructor and reused, so each rebind re-attaches the same listener
     * objects.
     */
    private final View.OnClickListener mCallbackPrevious;
    private final View.OnClickListener mCallbackNext;
    private final View.OnClickListener mCallbackDone;

    public OnboardingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OnboardingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are the sourceId values _internalCallbackOnClick switches on. The
        // listeners are created before invalidateAll, so any pass it starts finds them.
        mCallbackPrevious = new ClickCallback(this, 1);
        mCallbackNext = new ClickCallback(this, 2);
        mCallbackDone = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 9 is the onBoarding variable's id, the same one setOnBoarding passes to
        // notifyPropertyChanged.
        if (variableId == 9) {
            setOnBoarding((OnBoardingActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnBoarding(@Nullable OnBoardingActivity onBoarding) {
        this.mOnBoarding = onBoarding;
        synchronized (this) {
            // The OR keeps other bits; bit 1 is what executeBindings tests before attaching
            // listeners.
            mDirtyFlags |= 1;
        }
        // Observers registered on this binding hear that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both invalidateAll and setOnBoarding set bit 1, so either leads to the listeners being
        // set again. The listener objects stay the same; only the activity they reach changes.
        if ((dirtyFlags & 1) != 0) {
            btnPrevious.setOnClickListener(mCallbackPrevious);
            btnNext.setOnClickListener(mCallbackNext);
            btnDone.setOnClickListener(mCallbackDone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The activity is read at click time; without one the click does nothing.
        OnBoardingActivity onBoarding = mOnBoarding;
        if (onBoarding == null) return;
        switch (sourceId) {
            case 1: onBoarding.onPrevious(); break;
            case 2: onBoarding.onNext(); break;
            // Any other id falls here; the only other id created is 3, the Done listener's.
            default: onBoarding.onDone();
        }
    }
}
