/*
 * Declares the views of the fragment_login layout and one variable, callback, which holds the
 * LoginFragment that the subclass consults when a sign-in button is clicked. Reads go through
 * getCallback. Writes should go through setCallback, which the subclass implements so it can mark
 * itself dirty and schedule a rebind; assigning mCallback directly skips that marking. The static
 * inflate and bind overloads create the binding for fragment_login, and the short ones fill in
 * DataBindingUtil's default component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;

public abstract class LoginFragmentBinding extends ViewDataBinding {

  // variables
  public LoginFragment mCallback;

  public final ConstraintLayout actionLayout;

  public final TextView createAccountText;

  public final ImageButton emailBtn;

  public final ImageButton facebookBtn;

  public final androidx.constraintlayout.helper.widget.Flow flow;

  public final ImageButton googleBtn;

  public final ConstraintLayout loginsLayout;

  public final ImageView logo;

  public final ImageButton phoneBtn;

  /**
   * The subclass fills this from slot 0, the same top-level view that getRoot returns.
   */
  public final ConstraintLayout root;

  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout actionLayout
      , TextView createAccountText
      , ImageButton emailBtn
      , ImageButton facebookBtn
      , androidx.constraintlayout.helper.widget.Flow flow
      , ImageButton googleBtn
      , ConstraintLayout loginsLayout
      , ImageView logo
      , ImageButton phoneBtn
      , ConstraintLayout root

      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.createAccountText = createAccountText;
    this.emailBtn = emailBtn;
    this.facebookBtn = facebookBtn;
    this.flow = flow;
    this.googleBtn = googleBtn;
    this.loginsLayout = loginsLayout;
    this.logo = logo;
    this.phoneBtn = phoneBtn;
    this.root = root;
  }

  public LoginFragment getCallback() {
    return mCallback;
  }
  public abstract void setCallback(LoginFragment Callback);

  public static LoginFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LoginFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the view tree is created detached, so the caller
    // must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }
  public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }
  public static LoginFragmentBinding bind(View view) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LoginFragmentBinding bind(View view, Object component) {
    return (LoginFragmentBinding)bind(component, view, R.layout.fragment_login);
  }
}
