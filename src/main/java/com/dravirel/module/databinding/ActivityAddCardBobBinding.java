package com.dravirel.module.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_add_card_bob, the card page of the payment gateway's web view.
 */
public abstract class ActivityAddCardBobBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected ActivityAddCardBobBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
