/*
 * Dialog action that ignores the dialog passed in and finishes the fragment's host activity.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import app.dialog.NokAlertDialog

internal class SplashRootedWarningFinish(
    private val fragment: SplashFragment
) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        fragment.requireActivity().finish()
    }
}
