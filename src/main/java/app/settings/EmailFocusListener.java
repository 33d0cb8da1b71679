/*
 * Tracks focus on a settings field: gaining focus marks field 1 in the view model's current
 * SettingsState, and losing it calls the fragment's saveName.
 */
package app.settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final SettingsFragment fragment;

    public EmailFocusListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // The current state object is changed in place; no new state value is posted.
        if (z) {
            // Remember which field holds the focus
            ((SettingsState) fragment.getViewModel().state.getValue()).focusedField = 1;
        } else {
            fragment.saveName();
        }
    }
}
