/*
 * Dialog callback that dismisses the captured alert, not the dialog argument passed to it.
 */
package com.dravirel.module.presentation.checkout

import app.dialog.NokAlertDialog

// kotlin.jvm.functions.Function1<app.dialog.NokAlertDialog, kotlin.Unit>
internal class CheckoutFragmentPricingButtonClosure(
    private val alert: NokAlertDialog
) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        alert.dismissDialog()
    }
}
