/*
 * Exposes typed references to the settings layout's views: a MaterialToolbar and title, many
 * RelativeLayout rows each paired with an ImageView, EditText and TextView fields, a version
 * TextView, and a TextInputEditText with a Button and their LinearLayout. All fields are public,
 * final and assigned once in the constructor, so they keep pointing at the same views for the
 * binding's life. The inflate overloads build the tree from the layout resource, and the bind
 * overloads wrap a tree already built. The overloads without a component argument forward to their
 * counterparts with DataBindingUtil's default component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView billingImage;

  @NonNull
  public final RelativeLayout billingView;

  /**
   * birthdateField is a TextView, unlike the EditText name, phone and email fields, so its
   * getText() returns a CharSequence rather than an Editable. genderField below is the same.
   */
  @NonNull
  public final TextView birthdateField;

  @NonNull
  public final RelativeLayout businessInfo;

  @NonNull
  public final ImageView businessInfoImage;

  @NonNull
  public final RelativeLayout countryCell;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final RelativeLayout dataProtectionCell;

  @NonNull
  public final ImageView dataProtectionImage;

  @NonNull
  public final RelativeLayout deactivate;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final RelativeLayout faqCell;

  @NonNull
  public final ImageView faqImage;

  @NonNull
  public final TextView genderField;

  @NonNull
  public final RelativeLayout helpCell;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final RelativeLayout paymentsLayout;

  @NonNull
  public final ImageView personalImage;

  @NonNull
  public final RelativeLayout personalInfo;

  @NonNull
  public final LinearLayout personalInfoLayout;

  @NonNull
  public final EditText phoneNumberField;

  @NonNull
  public final RelativeLayout privacyCell;

  @NonNull
  public final ImageView privacyImage;

  /**
   * This RelativeLayout-typed field is distinct from getRoot(), which returns the tree as a plain
   * View. The subclass fills it from slot 0 of the mapped array, the layout's top view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout termsCell;

  @NonNull
  public final ImageView termsImage;

  @NonNull
  public final TextView titleSettings;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button updateLocalUrlBtn;

  /**
   * A TextInputEditText, the Material subclass of EditText, so it can be read like the plain
   * EditText fields.
   */
  @NonNull
  public final TextInputEditText urlEditBox;

  @NonNull
  public final LinearLayout urlLocalLayout;

  @NonNull
  public final TextView version;

  /**
   * Takes 38 views after the three base arguments, ordered by field name rather than by slot.
   * Several neighbours share a type, so the subclass's casts must follow this order exactly:
   * swapping two RelativeLayout arguments would still compile but point fields at the wrong views.
   * For example, billingImage comes first and is filled from slot 25.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView billingImage, RelativeLayout billingView, TextView birthdateField,
      RelativeLayout businessInfo, ImageView businessInfoImage, RelativeLayout countryCell,
      ImageView countryImage, TextView countryText, RelativeLayout dataProtectionCell,
      ImageView dataProtectionImage, RelativeLayout deactivate, RelativeLayout deleteAccount,
      EditText emailField, RelativeLayout faqCell, ImageView faqImage, TextView genderField,
      RelativeLayout helpCell, ImageView helpImage, RelativeLayout language,
      ImageView languageImage, EditText nameField, ImageView paymentImage,
      RelativeLayout paymentsLayout, ImageView personalImage, RelativeLayout personalInfo,
      LinearLayout personalInfoLayout, EditText phoneNumberField, RelativeLayout privacyCell,
      ImageView privacyImage, RelativeLayout root, RelativeLayout termsCell, ImageView termsImage,
      TextView titleSettings, MaterialToolbar toolbar, Button updateLocalUrlBtn,
      TextInputEditText urlEditBox, LinearLayout urlLocalLayout, TextView version) {
    // _root, the whole inflated tree, goes to the base class; the RelativeLayout parameter named
    // root is kept separately as a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.billingImage = billingImage;
    this.billingView = billingView;
    this.birthdateField = birthdateField;
    this.businessInfo = businessInfo;
    this.businessInfoImage = businessInfoImage;
    this.countryCell = countryCell;
    this.countryImage = countryImage;
    this.countryText = countryText;
    this.dataProtectionCell = dataProtectionCell;
    this.dataProtectionImage = dataProtectionImage;
    this.deactivate = deactivate;
    this.deleteAccount = deleteAccount;
    this.emailField = emailField;
    this.faqCell = faqCell;
    this.faqImage = faqImage;
    this.genderField = genderField;
    this.helpCell = helpCell;
    this.helpImage = helpImage;
    this.language = language;
    this.languageImage = languageImage;
    this.nameField = nameField;
    this.paymentImage = paymentImage;
    this.paymentsLayout = paymentsLayout;
    this.personalImage = personalImage;
    this.personalInfo = personalInfo;
    this.personalInfoLayout = personalInfoLayout;
    this.phoneNumberField = phoneNumberField;
    this.privacyCell = privacyCell;
    this.privacyImage = privacyImage;
    // Assigns the RelativeLayout parameter, not _root.
    this.root = root;
    this.termsCell = termsCell;
    this.termsImage = termsImage;
    this.titleSettings = titleSettings;
    this.toolbar = toolbar;
    this.updateLocalUrlBtn = updateLocalUrlBtn;
    this.urlEditBox = urlEditBox;
    this.urlLocalLayout = urlLocalLayout;
    this.version = version;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false root is used only for layout
    // parameters, and it may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.fragment_settings so the data binding library creates the binding registered
    // for this layout.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id; the view passed is expected to be the top of
    // a tree inflated from fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
