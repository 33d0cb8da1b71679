/*
 * Typed view holder for sheet_list_popup_item_no_image_layout, with a ListPopupItemNoImageSheet
 * callback and a ServicesModel as bindable variables. The factory methods all route to
 * ViewDataBinding's inflateInternal or bind with that layout id. They fall back to
 * DataBindingUtil's default component and return the concrete subclass that implements setCallback
 * and setModel. The five view references are final and fixed at construction. The getters return
 * whatever the last setter stored, or null before any call.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet;
import com.dravirel.module.ui.components.MyRecyclerView;
import com.dravirel.module.ui.model.ServicesModel;

public abstract class SheetListPopupItemNoImageLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Flow helper, which arranges the views it references rather than drawing
   * content itself.
   */
  @NonNull
  public final Flow layer;

  @NonNull
  public final View line;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The concrete subclass only stores this and never reads it in a binding pass, so the getter is
   * the only way to observe it.
   */
  @Bindable
  public ListPopupItemNoImageSheet mCallback;

  @Bindable
  public ServicesModel mModel;

  /**
   * Views arrive in the order layer, line, list, titleLayout, titleText, and the subclass fills
   * each one from a fixed slot of its bindings array.
   */
  public SheetListPopupItemNoImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Flow layer, View line, MyRecyclerView list,
      ConstraintLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layer = layer;
    this.line = line;
    this.list = list;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setCallback(@Nullable ListPopupItemNoImageSheet callback);

  @Nullable
  public ListPopupItemNoImageSheet getCallback() {
    return mCallback;
  }

  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  @NonNull
  public static SheetListPopupItemNoImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetListPopupItemNoImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetListPopupItemNoImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetListPopupItemNoImageLayoutBinding>inflateInternal(inflater, R.layout.sheet_list_popup_item_no_image_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SheetListPopupItemNoImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created detached.
    return ViewDataBinding.<SheetListPopupItemNoImageLayoutBinding>inflateInternal(inflater, R.layout.sheet_list_popup_item_no_image_layout, null, false, component);
  }

  public static SheetListPopupItemNoImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetListPopupItemNoImageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, since bind resolves the
    // binding by the layout id.
    return (SheetListPopupItemNoImageLayoutBinding)bind(component, view, R.layout.sheet_list_popup_item_no_image_layout);
  }
}
