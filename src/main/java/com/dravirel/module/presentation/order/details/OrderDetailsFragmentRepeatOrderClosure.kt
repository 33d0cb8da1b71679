/*
 * A dialog callback that ignores the dialog it receives and starts the repeat-order flow on the
 * fragment.
 */
package com.dravirel.module.presentation.order.details

import app.dialog.NokAlertDialog

internal class OrderDetailsFragmentRepeatOrderClosure(private val fragment: OrderDetailsFragment) :
    (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        fragment.proceedRepeatOrder()
    }
}
