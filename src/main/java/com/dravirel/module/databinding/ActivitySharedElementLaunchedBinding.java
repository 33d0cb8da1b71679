/*
 * Abstract binding for the activity_shared_element_launched layout, which exposes its
 * PhotoDraweeView as a final field. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind ends in ViewDataBinding.bind. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overload that does.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

import me.relex.photodraweeview.PhotoDraweeView;

public abstract class ActivitySharedElementLaunchedBinding extends ViewDataBinding {
  @NonNull
  public final PhotoDraweeView photoDraweeView;

  public ActivitySharedElementLaunchedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoDraweeView photoDraweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the reference is stored here; the subclass looks the view up once at construction and
    // never looks it up again.
    this.photoDraweeView = photoDraweeView;
  }

  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params and the returned binding's
    // root has no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySharedElementLaunchedBinding>inflateInternal(inflater, R.layout.activity_shared_element_launched, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view gets no parent layout params and is
    // attached nowhere.
    return ViewDataBinding.<ActivitySharedElementLaunchedBinding>inflateInternal(inflater, R.layout.activity_shared_element_launched, null, false, component);
  }

  public static ActivitySharedElementLaunchedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharedElementLaunchedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_shared_element_launched, because the
    // layout id passed here selects which binding class comes back.
    return (ActivitySharedElementLaunchedBinding)bind(component, view, R.layout.activity_shared_element_launched);
  }
}
