/*
 * Gaining focus sets focusedField to 3 in the view model's current SettingsState, and losing it
 * saves the phone number field with surrounding whitespace trimmed.
 */
package app.settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final SettingsFragment fragment;

    public PhoneFocusListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            ((SettingsState) fragment.getViewModel().state.getValue()).focusedField = 3;
        } else {
            // Example: a field holding " 0123 " is saved as "0123".
            fragment.savePhoneNumber(fragment.binding.phoneNumberField.getText().toString().trim());
        }
    }
}
