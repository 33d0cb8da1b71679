/*
 * Saves the trimmed phone number field when the Back key is pressed.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class PhoneKeyListener implements View.OnKeyListener {
    public final SettingsFragment fragment;

    public PhoneKeyListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Checking ACTION_DOWN saves once per press and not again on key-up.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
            fragment.savePhoneNumber(fragment.binding.phoneNumberField.getText().toString().trim());
        }
        // Returning false lets Back go on to its normal handling.
        return false;
    }
}
