/*
 * Saves the name when the keyboard's Done, Next or unspecified action fires on the field this
 * listener is attached to.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class SettingsEditorListener implements TextView.OnEditorActionListener {
    public final SettingsFragment fragment;

    public SettingsEditorListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_UNSPECIFIED) {
            fragment.saveName();
        }
        // Returning false keeps the action unconsumed, so the editor's default handling still
        // follows.
        return false;
    }
}
