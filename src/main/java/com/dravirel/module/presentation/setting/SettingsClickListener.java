/*
 * Click handler for two settings actions chosen by kind: 0 opens a confirmation dialog for
 * deactivating the account, and any other value opens the billing info dialog. Each dialog's
 * follow-up runs in a closure holding the same SettingsFragment.
 */
package com.dravirel.module.presentation.setting;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvarel.R;

import app.dialog.BillingInfoDialog;
import app.dialog.NokAlertDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment settingsFragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultState = SettingsFragment.DEFAULT_STATE;
                SettingsFragment fragment = this.settingsFragment;
                // Throws IllegalStateException if the fragment is not attached to an activity when
                // the click arrives.
                FragmentActivity requireActivity = fragment.requireActivity();
                NokAlertDialog nokAlertDialog = new NokAlertDialog(requireActivity, 2);
                nokAlertDialog.setConfirmText(fragment.getString(R.string.deactivate_account));
                nokAlertDialog.setCancelText(fragment.getString(R.string.nevermind));
                nokAlertDialog.setTitle(fragment.getString(R.string.are_you_sure_deactivate));
                // The deactivation step is handed to the dialog as its confirm action rather than
                // run here.
                nokAlertDialog.setConfirmAction(new SettingsFragmentInitSettingsClosure10x1(fragment));
                nokAlertDialog.show();
                return;
            }
            // Every kind except 0 lands here, so 1 and 5, for example, both open billing info.
            default: {
                int defaultState = SettingsFragment.DEFAULT_STATE;
                SettingsFragment fragment = this.settingsFragment;
                FragmentActivity requireActivity = fragment.requireActivity();
                new BillingInfoDialog(requireActivity, new SettingsFragmentBillingInfoClosure1x1(fragment)).show();
                return;
            }
        }
    }
}
