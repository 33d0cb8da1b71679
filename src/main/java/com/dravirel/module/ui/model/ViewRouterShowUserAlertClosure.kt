/*
 * Dialog callback that reloads services through EventManager with true, then dismisses the
 * captured dialog, ignoring the one passed in.
 */
package com.dravirel.module.ui.model

import app.dialog.NokAlertDialog

internal class ViewRouterShowUserAlertClosure(private val sDialog: NokAlertDialog) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        EventManager.getInstance().loadServices(true)
        sDialog.dismissDialog()
    }

}
