/*
 * Wraps the single WebView of the profile_webview_activity layout and provides static factories
 * that inflate or bind that layout. The overloads without a component take DataBindingUtil's
 * default component and forward to the ones that call inflateInternal or bind with this layout id.
 * The subclass receives the WebView and stores it through this constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class ProfileWebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Stores the one WebView after the superclass records the component, root and observed-field
   * count. The field is final, so it is set only here.
   */
  public ProfileWebviewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. The remaining arguments pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileWebviewActivityBinding>inflateInternal(inflater, R.layout.profile_webview_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no inherited layout parameters.
    return ViewDataBinding.<ProfileWebviewActivityBinding>inflateInternal(inflater, R.layout.profile_webview_activity, null, false, component);
  }

  public static ProfileWebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileWebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for profile_webview_activity to this type.
    return (ProfileWebviewActivityBinding)bind(component, view, R.layout.profile_webview_activity);
  }
}
