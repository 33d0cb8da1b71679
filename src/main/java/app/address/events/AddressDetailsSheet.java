/*
 * A bottom-sheet dialog lets the user finish an Address. It shows locality, notes, an optional
 * postal code, an optional Home/Work/Other type row, and an optional extended block of street,
 * zone, floor and building fields, each chosen by boolean resources or app config flags.
 * onCreateView inflates the binding only when an address was passed in. onViewCreated then
 * prefills the fields, wires the type icons to the select helpers and attaches the confirm
 * handler. On confirm, the typed values are copied into the address and checked; then either an
 * alert is shown and the sheet stays open, or the sheet is dismissed and the click listener
 * receives that same Address object.
 */
package app.address.events;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.CalendarPreviousClickListener;

import app.homeblock.DebouncedClickListener;

import com.ixvarel.R;
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.AddressDetailsPopupBinding;
import com.dravirel.module.domain.model.Address;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddressDetailsSheet extends RoundedBottomSheetDialogFragment {

  public static final int DEFAULT_VALUE = 0;
  public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
  /**
   * Set only in onCreateView, and only when address is non-null. Every read re-checks it and
   * throws an uninitialized-property error while it is unset.
   */
  private AddressDetailsPopupBinding binding;
  /**
   * The object is edited in place. The select helpers, buildAddressLabel and the confirm handler
   * all write into it, and it is what the click listener finally receives.
   */
  private Address address;
  /**
   * Invoked once per successful confirm, after the sheet has been dismissed.
   */
  private Function1<? super Address, Unit> clickListener;

  public AddressDetailsSheet(Address address, Function1<? super Address, Unit> clickListener) {
    super();
    this.address = address;
    this.clickListener = clickListener;
  }

  /** The fragment manager's own re-creation, without the address or its listener: the sheet closes. */
  public AddressDetailsSheet() {
    this(null, null);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    closeIfMadeAgainWithout(address);
  }

  /**
   * Stores OTHER as the type and makes the free-text addressOther field visible (0 is
   * View.VISIBLE). The Other icon gets circle_secondary and the other two icons go grey. Needs
   * both address and binding to be set.
   */
  public static void selectOther(AddressDetailsSheet addressDetailsSheet) {
    Intrinsics.checkNotNullParameter(addressDetailsSheet, "this$0");
    addressDetailsSheet.address.setAddressType(Address.AddressType.OTHER);
    AddressDetailsPopupBinding binding = addressDetailsSheet.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.addressOther.setVisibility(0);
    AddressDetailsPopupBinding binding1 = addressDetailsSheet.binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding1.imageViewHome.setBackgroundResource(R.drawable.circle_grey);
    AddressDetailsPopupBinding binding2 = addressDetailsSheet.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding2.imageViewWork.setBackgroundResource(R.drawable.circle_grey);
    AddressDetailsPopupBinding binding3 = addressDetailsSheet.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding3.imageViewOther.setBackgroundResource(R.drawable.circle_secondary);
  }

  /**
   * Follows the same pattern as selectOther, for HOME, but hides addressOther (8 is View.GONE).
   * onViewCreated also calls it as the default choice when the type row is shown.
   */
  public static void selectHome(AddressDetailsSheet addressDetailsSheet) {
    Intrinsics.checkNotNullParameter(addressDetailsSheet, "this$0");
    addressDetailsSheet.address.setAddressType(Address.AddressType.HOME);
    AddressDetailsPopupBinding binding = addressDetailsSheet.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.addressOther.setVisibility(8);
    AddressDetailsPopupBinding binding1 = addressDetailsSheet.binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding1.imageViewHome.setBackgroundResource(R.drawable.circle_secondary);
    AddressDetailsPopupBinding binding2 = addressDetailsSheet.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding2.imageViewWork.setBackgroundResource(R.drawable.circle_grey);
    AddressDetailsPopupBinding binding3 = addressDetailsSheet.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding3.imageViewOther.setBackgroundResource(R.drawable.circle_grey);
  }

  /**
   * The WORK counterpart of selectHome. Whichever select helper ran last decides both the stored
   * type and which icon is highlighted.
   */
  public static void selectWork(AddressDetailsSheet addressDetailsSheet) {
    Intrinsics.checkNotNullParameter(addressDetailsSheet, "this$0");
    addressDetailsSheet.address.setAddressType(Address.AddressType.WORK);
    AddressDetailsPopupBinding binding = addressDetailsSheet.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.addressOther.setVisibility(8);
    AddressDetailsPopupBinding binding1 = addressDetailsSheet.binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding1.imageViewHome.setBackgroundResource(R.drawable.circle_grey);
    AddressDetailsPopupBinding binding2 = addressDetailsSheet.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding2.imageViewWork.setBackgroundResource(R.drawable.circle_secondary);
    AddressDetailsPopupBinding binding3 = addressDetailsSheet.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding3.imageViewOther.setBackgroundResource(R.drawable.circle_grey);
  }

  /** The Home icon's click (the shared click listener's kind 1). */
  public static void handleClick(AddressDetailsSheet sheet) {
    selectHome(sheet);
  }

  // Focuses the locality field while it is blank, otherwise the notes field
  public static void focusLocalityOrNotes(AddressDetailsSheet addressDetailsSheet) {
    // Runs from a task posted in onViewCreated, so the binding already exists. Example: a
    // prefilled locality of "Main St" sends focus to notes.
    Intrinsics.checkNotNullParameter(addressDetailsSheet, "this$0");
    AddressDetailsPopupBinding binding = addressDetailsSheet.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Editable text = binding.localityField.getText();
    // Locality gets focus when the text is null or blank. The int here
    // only acts as a boolean.
    if ((text != null && !kotlin.text.StringsKt.isBlank(text) ? 0 : 1) != 0) {
      AddressDetailsPopupBinding binding1 = addressDetailsSheet.binding;
      if (binding1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding1.localityField.requestFocus();
    } else {
      AddressDetailsPopupBinding binding1 = addressDetailsSheet.binding;
      if (binding1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding1.notesField.requestFocus();
    }
  }

  // Stores the typed locality and returns it prefixed with the selected address type
  public static final String buildAddressLabel(AddressDetailsSheet sheet) {
    Address address = sheet.address;
    AddressDetailsPopupBinding binding = sheet.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The locality is overwritten from the field before the label is built, so the label always
    // uses the current text rather than the stored one.
    address.setLocality(binding.localityField.getText().toString());
    // A null type maps to -1, and any enum constant missing from WhenMappings maps to 0. Both fall
    // to the default branch and give an empty label.
    Address.AddressType addressType = sheet.address.getType();
    int index;
    if (addressType == null) {
      index = -1;
    } else {
      index = WhenMappings.$SwitchMap$com$dravirel$module$domain$model$Address$AddressType[addressType.ordinal()];
    }
    String label;
    switch (index) {
      case 1:
        // Example: with "Main St" in the locality field, the result is the work string resource
        // followed by ", Main St".
        label = sheet.getResources().getString(R.string.work) + ", " + sheet.address.getLocality();
        break;
      case 2:
        label = sheet.getResources().getString(R.string.home) + ", " + sheet.address.getLocality();
        break;
      case 3:
        AddressDetailsPopupBinding binding1 = sheet.binding;
        if (binding1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // OTHER uses the user's own text instead of a string resource. "Gym" with locality "Main
        // St" gives "Gym, Main St", and an empty field gives ", Main St".
        Editable text = binding1.addressOther.getText();
        String locality = sheet.address.getLocality();
        label = text + ", " + locality;
        break;
      default:
        label = "";
    }
    return label;
  }

  /**
   * Returns null until onCreateView has inflated the view. The confirm handler checks for that at
   * each call.
   */
  public static final AddressDetailsPopupBinding getBinding(AddressDetailsSheet sheet) {
    return sheet.binding;
  }

  public final Address getAddress() {
    return this.address;
  }

  @Override
  public final void clearFindViewCache() {
    this._$_findViewCache.clear();
  }

  public final Function1<Address, Unit> getClickListener() {
    // An unchecked cast from the wildcard-typed field. The listener is only invoked with this
    // sheet's own Address.
    return (Function1<Address, Unit>) this.clickListener;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);

    // Resize the window when the keyboard is shown
    Window window = dialog.getWindow();
    if (window != null) {
      // With SOFT_INPUT_ADJUST_RESIZE, the window is resized when the soft keyboard appears
      // instead of being covered by it.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // Runs once the dialog is shown and hands the same dialog to DialogShowListener, which defers
    // its work to a later message.
    dialog.setOnShowListener(new DialogShowListener(dialog));

    return dialog;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    this._$_findViewCache.clear();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With no address (the no-argument constructor), no view is inflated and binding stays unset.
    if (address == null) return null;
    this.binding = AddressDetailsPopupBinding.inflate(inflater, container, false);
    View root = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // When the additionalInfoIsRequired resource is true, a "*" is appended to the additional-info
    // label text.
    if (this.requireActivity().getResources().getBoolean(R.bool.additionalInfoIsRequired)) {
      AddressDetailsPopupBinding binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.additionalInfoLabel.setText(this.getResources().getString(R.string.additional_info) + "*");
    }

    String locality = this.address.getLocality();
    // Prefills the field only when the stored locality is non-null and not blank for
    // it.
    if ((locality != null && !kotlin.text.StringsKt.isBlank(locality) ? 0 : 1) == 0) {
      AddressDetailsPopupBinding binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.localityField.setText(this.address.getLocality());
    }

    // Showing the type row also calls selectHome. An address opened with the row visible therefore
    // starts as HOME, whatever type it held before.
    if (this.requireActivity().getResources().getBoolean(R.bool.showAddressString)) {
      AddressDetailsPopupBinding binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.layoutAddressTypes.setVisibility(0);
      AddressDetailsPopupBinding binding1 = this.binding;
      if (binding1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      selectHome(this);
    }

    // With a mandatory postal code, the postal block is shown and prefilled from the address, or
    // cleared when the stored code is null or empty. The test here is emptiness, not blankness, so
    // a stored " " is copied into the field.
    boolean postalCodeMandatory = this.getAppConfig().isPostalCodeMandatory();
    String emptyText = "";
    if (postalCodeMandatory) {
      AddressDetailsPopupBinding binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.clPostalCode.setVisibility(0);
      CharSequence postalCode = this.address.getPostalCode();
      if ((postalCode != null && postalCode.length() != 0 ? 0 : 1) == 0) {
        AddressDetailsPopupBinding binding1 = this.binding;
        if (binding1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding1.postalCodeField.setText(this.address.getPostalCode());
      } else {
        AddressDetailsPopupBinding binding1 = this.binding;
        if (binding1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding1.postalCodeField.setText("");
      }
    }

    AddressDetailsPopupBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Taps reach onSafeClick through DebouncedClickListener. The handler copies fields into the
    // address, picks one of three validation paths, checks the postal code, and only then looks at
    // the general error.
    binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onSafeClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Address address = AddressDetailsSheet.this.getAddress();
        AddressDetailsPopupBinding binding = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Notes are copied on every path, even when the extended-details layout has hidden
        // notesField.
        address.setNotes(binding.notesField.getText().toString());
        String error;
        // Path one applies when there is no type and no type row. The fields read depend on
        // showMoreAddressDetails, matching the block that onViewCreated made visible.
        if (AddressDetailsSheet.this.getAddress().getAddressType() == null
                && !AddressDetailsSheet.this.requireContext().getResources().getBoolean(R.bool.showAddressString)) {
          if (!AddressDetailsSheet.this.getAppConfig().getShowMoreAddressDetails()) {
            Address address1 = AddressDetailsSheet.this.getAddress();
            AddressDetailsPopupBinding binding1 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
            if (binding1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            address1.setLocality(binding1.localityField.getText().toString());
          } else {
            Address address1 = AddressDetailsSheet.this.getAddress();
            AddressDetailsPopupBinding binding1 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
            if (binding1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // The extended layout stores floorField as the unit, zoneField as the locality, and
            // also the street and building.
            address1.setUnit(binding1.floorField.getText().toString());
            Address address2 = AddressDetailsSheet.this.getAddress();
            AddressDetailsPopupBinding binding2 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
            if (binding2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            address2.setLocality(binding2.zoneField.getText().toString());
            Address address3 = AddressDetailsSheet.this.getAddress();
            AddressDetailsPopupBinding binding3 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
            if (binding3 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            address3.setStreet(binding3.streetField.getText().toString());
            Address address4 = AddressDetailsSheet.this.getAddress();
            AddressDetailsPopupBinding binding4 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
            if (binding4 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            address4.setBuilding(binding4.buildingField.getText().toString());
          }
          // A null result from validate lets the handler go on to dismissal; any string is shown
          // as the error.
          Address address1 = AddressDetailsSheet.this.getAddress();
          Context context = AddressDetailsSheet.this.getContext();
          Intrinsics.checkNotNull(context);
          error = address1.validate(context);
        } else if (AddressDetailsSheet.this.getAddress().getAddressType() != null) {
          AddressDetailsSheet.this.getAddress().setLocality(AddressDetailsSheet.buildAddressLabel(AddressDetailsSheet.this));
          Address address1 = AddressDetailsSheet.this.getAddress();
          Context context = AddressDetailsSheet.this.getContext();
          Intrinsics.checkNotNull(context);
          error = address1.validate(context);
          // For OTHER, an empty but visible addressOther field replaces whatever validate returned
          // with the other-type-required message.
          if (AddressDetailsSheet.this.getAddress().getType() == Address.AddressType.OTHER) {
            AddressDetailsPopupBinding binding1 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
            if (binding1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            String otherText = binding1.addressOther.getText().toString();
            if ((otherText != null && otherText.length() != 0 ? 0 : 1) != 0) {
              AddressDetailsPopupBinding binding2 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
              if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              View addressOther = binding2.addressOther;
              Intrinsics.checkNotNullExpressionValue(addressOther, "binding.addressOther");
              if (addressOther.getVisibility() == 0) {
                error = AddressDetailsSheet.this.getString(R.string.msg_other_type_required);
              }
            }
          }
        } else {
          // Path three applies when there is no type although the type row is shown. The
          // address_type string becomes the error without validate being called.
          error = AddressDetailsSheet.this.getResources().getString(R.string.address_type);
        }

        // This runs after the branches above, and the postal code is stored apart from any unit
        // taken from floorField. When rr.i_2.u0 returns true for the postal code, this alert is shown instead
        // of the general error, and the sheet stays open.
        if (AddressDetailsSheet.this.getAppConfig().isPostalCodeMandatory()) {
          AddressDetailsPopupBinding binding1 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
          if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // Blank means empty or whitespace only. For example, "  " shows the postal-code alert
          // and returns before any error from the paths above can appear.
          if (kotlin.text.StringsKt.isBlank(binding1.postalCodeField.getText().toString())) {
            String errText = AddressDetailsSheet.this.getResources().getString(R.string.postal_code_is_required);
            Utilities utilities = Utilities.INSTANCE;
            Utilities.showAlert(AddressDetailsSheet.this.getResources().getString(R.string.validation_error), errText);
            return;
          }
          Address address1 = AddressDetailsSheet.this.getAddress();
          AddressDetailsPopupBinding binding2 = AddressDetailsSheet.getBinding(AddressDetailsSheet.this);
          if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // A postal code reaches the address only when it is non-blank and postal codes are
          // mandatory.
          address1.setPostalCode(binding2.postalCodeField.getText().toString());
        }

        if (error != null) {
          Utilities utilities = Utilities.INSTANCE;
          Utilities.showAlert(AddressDetailsSheet.this.getResources().getString(R.string.validation_error), error);
          return;
        }

        // Dismissal comes before the callback. Allowing state loss means it does not throw if the
        // fragment state was already saved.
        AddressDetailsSheet.this.dismissAllowingStateLoss();
        AddressDetailsSheet.this.getClickListener().invoke(AddressDetailsSheet.this.getAddress());
      }
    });

    // Posted rather than run directly, so the focus request happens after onViewCreated returns.
    // Handler() uses the current thread's looper.
    new Handler().post(() -> focusLocalityOrNotes(this));
    AddressDetailsPopupBinding binding1 = this.binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Work and Other call their select helpers directly, while Home goes through
    // CalendarPreviousClickListener with this sheet and kind 1.
    binding1.imageViewHome.setOnClickListener(new CalendarPreviousClickListener(this, 1));
    AddressDetailsPopupBinding binding2 = this.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding2.imageViewWork.setOnClickListener(v -> selectWork(this));
    AddressDetailsPopupBinding binding3 = this.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding3.imageViewOther.setOnClickListener(v -> selectOther(this));

    // The extended details replace the plain locality and notes inputs. zoneField is prefilled
    // from the locality because the confirm handler writes zoneField back into the locality.
    if (this.getAppConfig().getShowMoreAddressDetails()) {
      AddressDetailsPopupBinding binding4 = this.binding;
      if (binding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding4.notesField.setVisibility(8);
      AddressDetailsPopupBinding binding5 = this.binding;
      if (binding5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding5.localityTitle.setVisibility(8);
      AddressDetailsPopupBinding binding6 = this.binding;
      if (binding6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding6.localityField.setVisibility(8);
      AddressDetailsPopupBinding binding7 = this.binding;
      if (binding7 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding7.additionalInfoLabel.setVisibility(8);
      AddressDetailsPopupBinding binding8 = this.binding;
      if (binding8 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding8.layoutMoreAddressInfo.setVisibility(0);
      Address address = this.address;
      AddressDetailsPopupBinding binding9 = this.binding;
      if (binding9 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      TextView streetField = binding9.streetField;
      String street = address.getStreet();
      // A null street or locality is shown as an empty string.
      streetField.setText(street == null ? "" : street);
      AddressDetailsPopupBinding binding10 = this.binding;
      if (binding10 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      TextView zoneField = binding10.zoneField;
      String zone = address.getLocality();
      zoneField.setText(zone != null ? zone : emptyText);
    }
  }

  /**
   * Turns enum ordinals into the case numbers of buildAddressLabel's switch: WORK is 1, HOME is 2
   * and OTHER is 3. Any other constant stays 0 and reaches the default branch.
   */
  public static final class WhenMappings {
    public static final int[] $SwitchMap$com$dravirel$module$domain$model$Address$AddressType;

    static {
      int[] mapping = new int[Address.AddressType.values().length];
      mapping[Address.AddressType.WORK.ordinal()] = 1;
      mapping[Address.AddressType.HOME.ordinal()] = 2;
      mapping[Address.AddressType.OTHER.ordinal()] = 3;
      $SwitchMap$com$dravirel$module$domain$model$Address$AddressType = mapping;
    }
  }
}
