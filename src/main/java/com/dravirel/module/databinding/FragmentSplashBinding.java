/*
 * Typed references to five splash-screen views plus one bindable variable, mCallback, holding the
 * SplashFragment that click handling calls into. The view fields are final and set once in the
 * constructor. The callback is set later through setCallback, which the subclass implements so
 * that storing it also flags the binding dirty and notifies property observers. The inflate
 * overloads build the tree from the layout resource and the bind overloads wrap an existing one,
 * forwarding the default component when none is given.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView browseButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView countryButton;

  @NonNull
  public final TextView languageButton;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * Public and writable, but assigning it directly skips the dirty flag and notifyPropertyChanged
   * that setCallback performs. Null is allowed and makes the subclass ignore clicks.
   */
  @Bindable
  public SplashFragment mCallback;

  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView browseButton, LinearLayout content, TextView countryButton, TextView languageButton,
      MaterialButton loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseButton = browseButton;
    this.content = content;
    this.countryButton = countryButton;
    this.languageButton = languageButton;
    this.loginButton = loginButton;
  }

  public abstract void setCallback(@Nullable SplashFragment callback);

  @Nullable
  public SplashFragment getCallback() {
    // Returns whatever was last stored, or null before any setCallback call.
    return mCallback;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
