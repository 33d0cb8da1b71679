package app.settings;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

/**
 * Saves the email when the back key is pressed down; returns false so back handling still
 * proceeds.
 */
public final class SettingsKeyListener implements View.OnKeyListener {
    public final SettingsFragment fragment;

    public SettingsKeyListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only ACTION_DOWN is checked so one back press triggers a single save, not one per down
        // and up.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
            fragment.saveName();
        }
        return false;
    }
}
