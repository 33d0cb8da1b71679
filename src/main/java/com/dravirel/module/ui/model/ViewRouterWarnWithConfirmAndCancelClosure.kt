/*
 * Adapter from a dialog callback to a no-argument one: it drops the dialog and runs the wrapped
 * action.
 */
package com.dravirel.module.ui.model

import app.dialog.NokAlertDialog

internal class ViewRouterWarnWithConfirmAndCancelClosure(private val onConfirm: () -> Unit) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        onConfirm.invoke()
    }

}
