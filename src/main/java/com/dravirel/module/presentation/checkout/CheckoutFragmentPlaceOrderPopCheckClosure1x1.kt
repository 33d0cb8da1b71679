/*
 * Adapts a no-argument action to a dialog callback: the dialog passed in is ignored and addAction
 * runs.
 */
package com.dravirel.module.presentation.checkout

import app.dialog.NokAlertDialog

// kotlin.jvm.functions.Function1<app.dialog.NokAlertDialog, kotlin.Unit>
internal class CheckoutFragmentPlaceOrderPopCheckClosure1x1(
    private val addAction: () -> Unit
) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        addAction()
    }
}
