/*
 * Dialog callback that dismisses the given alert first, then logs the user out through the
 * fragment's activity.
 */
package com.dravirel.module.presentation.setting

import com.dravirel.module.utils.Utilities
import app.dialog.NokAlertDialog

internal class SettingsFragmentInitSettingsClosure10x1(private val fragment: SettingsFragment) :
    ((NokAlertDialog) -> Unit) {
    override fun invoke(dialog: NokAlertDialog) {
        dialog.dismissDialog()
        Utilities.logout(fragment.requireActivity())
    }
}
