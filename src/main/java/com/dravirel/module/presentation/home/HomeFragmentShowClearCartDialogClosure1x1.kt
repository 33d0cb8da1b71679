/*
 * Ignores the dialog it receives and just runs the stored onCancel action.
 */
package com.dravirel.module.presentation.home

import app.dialog.NokAlertDialog

internal class HomeFragmentShowClearCartDialogClosure1x1(private val onCancel:()->Unit) : Function1<NokAlertDialog, Unit> {
    override fun invoke(dialog: NokAlertDialog) {
        onCancel()
    }
}
