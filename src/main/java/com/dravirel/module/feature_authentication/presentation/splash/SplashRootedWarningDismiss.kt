/*
 * Dialog action that closes the NokAlertDialog it is given and does nothing else.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import app.dialog.NokAlertDialog

internal object SplashRootedWarningDismiss : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        dialog.dismissDialog()
    }
}
