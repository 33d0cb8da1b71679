/*
 * Adapter that hands the dialog it receives unchanged to the wrapped confirm callback.
 */
package com.dravirel.module.ui.model

import app.dialog.NokAlertDialog

internal class ViewRouterWarnConfirmClosure(private val onConfirm: (NokAlertDialog) -> Unit) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        onConfirm.invoke(dialog)
    }

}
