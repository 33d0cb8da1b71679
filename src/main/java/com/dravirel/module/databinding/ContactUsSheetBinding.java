/*
 * Holds typed references to the views of the contact_us_sheet layout, plus two binding variables:
 * a ContactUsSheet callback and a ServicesModel. The static inflate and bind factories hand the
 * layout id to ViewDataBinding, which either builds the layout or attaches to an existing view
 * tree and returns a concrete subclass that passes the views into the constructor. Callers reach
 * views through the public final fields, pass data in through the abstract setters, and read the
 * stored values back through the getters.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.libs.alertdialog.ContactUsSheet;
import com.dravirel.module.ui.model.ServicesModel;

public abstract class ContactUsSheetBinding extends ViewDataBinding {
  public final RelativeLayout call;

  public final ImageView callImage;

  public final RelativeLayout chat;

  public final ImageView chatImage;

  public final RelativeLayout emailSupport;

  public final ImageView emailSupportImage;

  public final RelativeLayout feedback;

  public final ImageView feedbackImage;

  public final ImageView whatsAppImage;

  public final RelativeLayout whatsUp;

  /**
   * Public and non-final. getCallback returns it directly, so it reads null until a value has been
   * stored.
   */
  public ContactUsSheet mCallback;

  public ServicesModel mModel;

  public ContactUsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout call, ImageView callImage, RelativeLayout chat, ImageView chatImage,
      RelativeLayout emailSupport, ImageView emailSupportImage, RelativeLayout feedback,
      ImageView feedbackImage, ImageView whatsAppImage, RelativeLayout whatsUp) {
    // The views are stored exactly as passed; nothing is looked up or checked here.
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.callImage = callImage;
    this.chat = chat;
    this.chatImage = chatImage;
    this.emailSupport = emailSupport;
    this.emailSupportImage = emailSupportImage;
    this.feedback = feedback;
    this.feedbackImage = feedbackImage;
    this.whatsAppImage = whatsAppImage;
    this.whatsUp = whatsUp;
  }

  /**
   * There is no body here; the concrete subclass decides how the callback reaches the layout.
   */
  public abstract void setCallback(ContactUsSheet callback);

  public ContactUsSheet getCallback() {
    return mCallback;
  }

  public abstract void setModel(ServicesModel model);

  public ServicesModel getModel() {
    return mModel;
  }

  public static ContactUsSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A null component means the four-argument form runs without a DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ContactUsSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContactUsSheetBinding>inflateInternal(inflater, R.layout.contact_us_sheet, root, attachToRoot, component);
  }

  public static ContactUsSheetBinding inflate(LayoutInflater inflater) {
    // This resolves to the (LayoutInflater, Object) overload with a null component, so the layout
    // is built with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ContactUsSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ContactUsSheetBinding>inflateInternal(inflater, R.layout.contact_us_sheet, null, false, component);
  }

  public static ContactUsSheetBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ContactUsSheetBinding bind(View view, Object component) {
    // The layout id lets the base class match the given view tree against contact_us_sheet before
    // the result is narrowed to this type.
    return (ContactUsSheetBinding)bind(component, view, R.layout.contact_us_sheet);
  }
}
