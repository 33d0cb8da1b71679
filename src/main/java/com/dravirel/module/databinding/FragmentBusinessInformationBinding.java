/*
 * Holds the views of the fragment_business_information layout as public final fields for the code
 * that drives that screen. No binding variables are declared, so the class holds views only. The
 * static inflate and bind methods pass this layout id to ViewDataBinding, which inflates or binds
 * the view tree and returns a concrete subclass. That subclass passes the located views into the
 * constructor, which stores them without further checks.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class FragmentBusinessInformationBinding extends ViewDataBinding {
  public final RadioButton businessId;

  public final EditText businessIdText;

  public final RadioGroup businessInfoRg;

  public final EditText businessNameText;

  public final CheckBox checkBoxAgreement;

  public final Button confirmButton;

  public final ImageView imageView2;

  public final RelativeLayout orderProcess;

  public final RadioButton personalId;

  /**
   * This root is a view field, distinct from the ViewGroup parameter named root in the inflate
   * methods and from the View _root given to the constructor.
   */
  public final ConstraintLayout root;

  public final Button skipForNowButton;

  public final TextView textViewSubtitle;

  public final TextView textViewTitle;

  public FragmentBusinessInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton businessId, EditText businessIdText,
      RadioGroup businessInfoRg, EditText businessNameText, CheckBox checkBoxAgreement,
      Button confirmButton, ImageView imageView2, RelativeLayout orderProcess,
      RadioButton personalId, ConstraintLayout root, Button skipForNowButton,
      TextView textViewSubtitle, TextView textViewTitle) {
    // _root goes to the base class as the top view; the root field below is stored separately even
    // though both can refer to the same view.
    super(_bindingComponent, _root, _localFieldCount);
    this.businessId = businessId;
    this.businessIdText = businessIdText;
    this.businessInfoRg = businessInfoRg;
    this.businessNameText = businessNameText;
    this.checkBoxAgreement = checkBoxAgreement;
    this.confirmButton = confirmButton;
    this.imageView2 = imageView2;
    this.orderProcess = orderProcess;
    this.personalId = personalId;
    this.root = root;
    this.skipForNowButton = skipForNowButton;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  public static FragmentBusinessInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A null component selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentBusinessInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Bind uses the same layout id, so inflated and bound instances expose the same fields.
    return ViewDataBinding.<FragmentBusinessInformationBinding>inflateInternal(inflater, R.layout.fragment_business_information, root, attachToRoot, component);
  }

  public static FragmentBusinessInformationBinding inflate(LayoutInflater inflater) {
    // Calls the (LayoutInflater, Object) overload with null, giving no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentBusinessInformationBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentBusinessInformationBinding>inflateInternal(inflater, R.layout.fragment_business_information, null, false, component);
  }

  public static FragmentBusinessInformationBinding bind(View view) {
    // This resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBusinessInformationBinding bind(View view,
      Object component) {
    // The cast narrows the ViewDataBinding result to this type.
    return (FragmentBusinessInformationBinding)bind(component, view, R.layout.fragment_business_information);
  }
}
