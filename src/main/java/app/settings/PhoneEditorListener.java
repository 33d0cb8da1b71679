/*
 * Saves the phone number field, with surrounding whitespace trimmed, when the keyboard's Done,
 * Next or unspecified action fires.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class PhoneEditorListener implements TextView.OnEditorActionListener {
    public final SettingsFragment fragment;

    public PhoneEditorListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_UNSPECIFIED) {
            fragment.savePhoneNumber(fragment.binding.phoneNumberField.getText().toString().trim());
        }
        // Returning false leaves the action unconsumed, so the editor's own handling, such as
        // moving focus on Next, still runs.
        return false;
    }
}
