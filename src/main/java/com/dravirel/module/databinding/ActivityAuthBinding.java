/*
 * Holds typed references to the sign-in screen's three image views and its progress bar, which the
 * constructor assigns once.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.base_activity, the sign-in activity: the images over the auth graph's host and its progress bar.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {

    @NonNull
    public final ImageView gifImage;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView overlayIv;

    @NonNull
    public final ProgressBar simpleProgressBar;

    /**
     * Arguments come in the order gifImage, logo, overlayIv, simpleProgressBar. Because three of
     * them are ImageView, passing them in another order would put the wrong image in a field.
     */
    protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView gifImage, ImageView logo, ImageView overlayIv, ProgressBar simpleProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifImage = gifImage;
        this.logo = logo;
        this.overlayIv = overlayIv;
        this.simpleProgressBar = simpleProgressBar;
    }
}
