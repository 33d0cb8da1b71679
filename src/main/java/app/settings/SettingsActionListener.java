/*
 * Handles two settings clicks, chosen by the mode given at construction. Mode 0 opens the
 * onboarding screen. Any other mode points the app at the server URL typed in the URL box and
 * restarts it.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.activities.OnBoardingActivity;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.utils.Utilities;
import com.dravirel.module.utils.preference.PreferencesEnums;

import preferences.AppPreferences;

public final class SettingsActionListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsActionListener(SettingsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireActivity(), OnBoardingActivity.class));
                return;
            // Example: modes 1 and 7 both land here, since only 0 has its own case.
            default:
                String url = String.valueOf(fragment.binding.urlEditBox.getText());
                // An empty box does nothing: no blank URL is stored and no restart happens.
                if (url.length() > 0) {
                    // Switch to the entered local server and restart the app
                    AppPreferences prefs = AppPreferences.INSTANCE;
                    // The URL, the LOCAL flag set to true and the default locale's language code
                    // are all written before the restart, so the restarted app can read them.
                    prefs.put(PreferencesEnums.LOCALURL.getKey(), url);
                    prefs.put(PreferencesEnums.LOCAL.getKey(), Boolean.TRUE);
                    prefs.put(PreferencesEnums.SAVED_LANGUAGE.getKey(), fragment.getModel().getDefaultLocale().getLanguage());
                    FragmentActivity activity = fragment.requireActivity();
                    Utilities.restartApp(activity);
                }
                return;
        }
    }
}
