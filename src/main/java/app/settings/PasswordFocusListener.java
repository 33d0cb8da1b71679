/*
 * Tracks focus on a settings field: gaining focus sets focusedField to 2 in the view model's
 * current SettingsState, and losing it calls the fragment's saveEmail.
 */
package app.settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final SettingsFragment fragment;

    public PasswordFocusListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            ((SettingsState) fragment.getViewModel().state.getValue()).focusedField = 2;
        } else {
            fragment.saveEmail();
        }
    }
}
