/*
 * Declares the views of the main_activity layout as public final fields. Among them are a bottom
 * navigation bar, a fragment container, a login panel and progressBar, which is a
 * ProgressLayoutBinding for an included layout rather than a view. The static inflate and bind
 * overloads create the binding from that layout or from a view already inflated from it. Each
 * short overload fills in DataBindingUtil's default component and delegates to its deprecated
 * counterpart. No variables are declared, so the binding only gives typed access to views.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvarel.R;
import com.dravirel.module.ui.components.NavigationBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

  public final BottomNavigationView bottomBar;

  public final Barrier bottomBarrier;

  public final FrameLayout contentFragment;

  public final TextView internetLayout;

  public final Button loginButton;

  public final LinearLayout loginLayout;

  public final FragmentContainerView navHostFragment;

  public final NavigationBar navigationBar;

  /**
   * Reach the views inside the included layout through this nested binding, not through this
   * class's own fields.
   */
  public final ProgressLayoutBinding progressBar;

  public final ConstraintLayout root;

  public final TextView text;

  public final TextView version;

  /**
   * The class is abstract, so a concrete subclass must supply every view here. The fields are set
   * once and are final, so each keeps the same view for the binding's lifetime.
   */
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BottomNavigationView bottomBar
      , Barrier bottomBarrier
      , FrameLayout contentFragment
      , TextView internetLayout
      , Button loginButton
      , LinearLayout loginLayout
      , FragmentContainerView navHostFragment
      , NavigationBar navigationBar
      , ProgressLayoutBinding progressBar
      , ConstraintLayout root
      , TextView text
      , TextView version
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomBarrier = bottomBarrier;
    this.contentFragment = contentFragment;
    this.internetLayout = internetLayout;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.navHostFragment = navHostFragment;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.root = root;
    this.text = text;
    this.version = version;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MainActivityBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and the caller
    // must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }
  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }
  public static MainActivityBinding bind(View view) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MainActivityBinding bind(View view, Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
