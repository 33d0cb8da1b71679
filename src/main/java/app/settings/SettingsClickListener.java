/*
 * Handles a settings click by mode: 0 opens the data protection page, and any other mode calls the
 * fragment's goBack.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // The URL is read from the model at click time, so a value changed after construction
            // is used.
            case 0:
                // Opens the data protection page in a browser
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getModel().getDataProtectionUrl())));
                return;
            default:
                fragment.goBack();
                return;
        }
    }
}
