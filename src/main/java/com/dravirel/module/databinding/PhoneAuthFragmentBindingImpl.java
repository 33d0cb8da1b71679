/*
 * Binds the phone_auth_fragment layout and turns a verify-button click into a checked phone number
 * sent to the view model. The constructor maps seven views by index, creates one ClickCallback
 * with source id 1, and invalidates everything so the first executeBindings attaches that
 * listener. setCallback records the fragment, and the click handler reads everything else it needs
 * from it: its binding, shake animation, PhoneNumberUtil and view model. The checks run in order:
 * a country code is selected, the input is not blank, and the input parses and is a valid number.
 * Each failure shakes the offending view, shows invalid_phone and re-enables the button. Success
 * formats the number to E.164 and sends PhoneNumberSubmitted.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import auth.AuthEvent;

import callback.ClickCallback;

import com.ixvarel.R;
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel;
import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import extensions.ContextExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class PhoneAuthFragmentBindingImpl extends PhoneAuthFragmentBinding implements ClickCallback.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, for views found by id rather than by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    // callbacks
    private final View.OnClickListener mCallback24;
    // 0x1: callback changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 0 and 1, the root and the verify button, are not listed here; their tags are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.label_phone, 3);
        sViewsWithIds.put(R.id.ccp, 4);
        sViewsWithIds.put(R.id.phone_til, 5);
        sViewsWithIds.put(R.id.phone_tie, 6);
    }

    public PhoneAuthFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an array of 7 slots, indices 0 to 6, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhoneAuthFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order: 4 ccp, 2 label, 3 labelPhone, 6 phoneTie, 5 phoneTil, 0 root, 1 button,
        // matching sViewsWithIds. The 0 means no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Clears the mapping tags on the two bound views; setRootTag then tags the root with this
        // binding so it can be found from that view.
        this.rootLayout.setTag(null);
        this.verifyPhoneBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new ClickCallback(this, 1);
        // Sets the full-rebind bit; without it the first executeBindings would not attach the
        // listener and the button would do nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, which executeBindings does not test
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including 0x1, until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the callback; any other id returns false to tell the caller this layout
        // does not declare it.
        if (1 == variableId) {
            setCallback((PhoneAuthFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(PhoneAuthFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // The 0x1 bit is not checked in executeBindings, so nothing is re-attached. A new
            // fragment still takes effect at once because the click handler reads mCallback on
            // each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs meanwhile leaves its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener; the listener object never changes, so
        // attaching it once is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.verifyPhoneBtn.setOnClickListener(mCallback24);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Any throwable raised below is rethrown unchanged through sneakyThrow, without wrapping.
        try {
            PhoneAuthFragment callback = mCallback;
            // With no fragment set, the click is ignored and the button stays enabled.
            if (callback != null) {
                PhoneAuthFragmentBinding binding = callback.binding;
                // A null binding throws UninitializedPropertyAccessException naming "binding"; the
                // following throw null is never reached and only ends the branch for the compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabled first so repeated taps cannot resubmit during the checks. Every failure
                // branch re-enables it, and the success branch leaves it disabled.
                binding.verifyPhoneBtn.setEnabled(false);

                // getting the country iso
                PhoneAuthFragmentBinding binding1 = callback.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String countryIso = binding1.ccp.getSelectedCountryNameCode();
                Intrinsics.checkNotNullExpressionValue(countryIso, "countryIso");

                // An empty ISO code means no country is selected, so the picker itself is shaken
                // and no parse is attempted.
                if (countryIso.length() == 0) {
                    PhoneAuthFragmentBinding binding2 = callback.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.ccp.startAnimation(callback.getShakeAnimation());
                    String stringRStringInvalidPhone = callback.getString(R.string.invalid_phone);
                    Intrinsics.checkNotNullExpressionValue(stringRStringInvalidPhone, "getString(R.string.invalid_phone)");
                    ContextExtensionsKt.showError(callback, stringRStringInvalidPhone);
                    PhoneAuthFragmentBinding binding3 = callback.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.verifyPhoneBtn.setEnabled(true);
                } else {
                    PhoneAuthFragmentBinding binding3 = callback.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getting the user input number
                    AppCompatEditText phoneTie = binding3.phoneTie;
                    // The input is trimmed before the blank test; for example, three spaces trim
                    // to an empty string, which counts as blank and takes the error path.
                    if (StringsKt.isBlank(StringsKt.trim(String.valueOf(phoneTie != null ? phoneTie.getText() : null)).toString())) {
                        PhoneAuthFragmentBinding binding4 = callback.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.phoneTie.startAnimation(callback.getShakeAnimation());
                        String stringRStringInvalidPhoneValidate = callback.getString(R.string.invalid_phone);
                        Intrinsics.checkNotNullExpressionValue(stringRStringInvalidPhoneValidate, "getString(R.string.invalid_phone)");
                        ContextExtensionsKt.showError(callback, stringRStringInvalidPhoneValidate);
                        PhoneAuthFragmentBinding binding5 = callback.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.verifyPhoneBtn.setEnabled(true);
                    } else {
                        // phone parsing
                        PhoneNumberUtil callbackPhoneUtil28 = callback.phoneNumberUtil;
                        PhoneAuthFragmentBinding binding4 = callback.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatEditText phoneTie24 = binding4.phoneTie;
                        Phonenumber.PhoneNumber phoneNumber29;
                        try {
                            // countryIso serves as the default region, so a number typed without a
                            // leading + is read as a national number of the picked country.
                            phoneNumber29 = callbackPhoneUtil28.parse(StringsKt.trim(String.valueOf(phoneTie24 != null
                                    ? phoneTie24.getText() : null)).toString(), countryIso);
                        } catch (NumberParseException e) {
                            // A parse failure becomes null, so it shares the invalid-number branch
                            // below instead of propagating.
                            phoneNumber29 = null;
                        }

                        // A number can parse yet fail isValidNumber, for example when it has too
                        // few digits for its region; both cases give the same error.
                        if (phoneNumber29 == null || !callback.phoneNumberUtil.isValidNumber(phoneNumber29)) {
                            PhoneAuthFragmentBinding binding5 = callback.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding5.phoneTie.startAnimation(callback.getShakeAnimation());
                            String stringRStringInvalidPhoneFormat = callback.getString(R.string.invalid_phone);
                            Intrinsics.checkNotNullExpressionValue(stringRStringInvalidPhoneFormat, "getString(R.string.invalid_phone)");
                            ContextExtensionsKt.showError(callback, stringRStringInvalidPhoneFormat);
                            PhoneAuthFragmentBinding binding6 = callback.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding6.verifyPhoneBtn.setEnabled(true);
                        } else {
                            PhoneAuthViewModel viewModel = callback.getViewModel();
                            // format phone
                            String formattedNumber = callback.phoneNumberUtil.format(phoneNumber29, PhoneNumberUtil.PhoneNumberFormat.E164);
                            Intrinsics.checkNotNullExpressionValue(formattedNumber, "phoneUtil.format(phone, \u2026l.PhoneNumberFormat.E164)");
                            viewModel.handleEvent(new AuthEvent.PhoneNumberSubmitted(formattedNumber));
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast performs no check and the original throwable
        // propagates as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
