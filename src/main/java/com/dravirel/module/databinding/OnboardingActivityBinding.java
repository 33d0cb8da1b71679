/*
 * Declares the onboarding screen's typed views and the activity variable its buttons call into. A
 * subclass passes the views in parameter order and implements setOnBoarding, which stores the
 * activity that getOnBoarding returns.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravirel.module.activities.OnBoardingActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.onboarding_activity, the onboarding pager with its indicator and buttons.
 */
public abstract class OnboardingActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Null until setOnBoarding stores an activity; the subclass's click handler reads this field.
     */
    @Nullable
    protected OnBoardingActivity mOnBoarding;

    protected OnboardingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDone, Button btnNext, Button btnPrevious, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The subclass also marks the binding dirty and requests a rebind when this is called.
     */
    public abstract void setOnBoarding(@Nullable OnBoardingActivity onBoarding);

    @Nullable
    public OnBoardingActivity getOnBoarding() {
        return mOnBoarding;
    }
}
