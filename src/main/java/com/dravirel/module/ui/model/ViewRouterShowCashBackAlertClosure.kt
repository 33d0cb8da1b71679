/*
 * Dialog callback that dismisses the captured dialog and ignores the one passed in.
 */
package com.dravirel.module.ui.model

import app.dialog.NokAlertDialog

internal class ViewRouterShowCashBackAlertClosure(private val sDialog: NokAlertDialog) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        sDialog.dismissDialog()
    }

}
