/*
 * When invoked, ignores both the response and the error, copies the company name and VAT fields
 * into the dialog's services model, dismisses the dialog, calls Utilities.afterDialogDismissed and
 * then the optional onConfirm.
 */
package com.dravirel.module.libs.alertdialog

import app.dialog.BillingInfoDialog
import com.dravirel.module.utils.Utilities

internal class BillingInfoPopupClosure1x1 (val dialog: BillingInfoDialog,
                                  val onConfirm : (() -> Unit)?
) : Function2<Void?, Throwable?, Unit> {
    override fun invoke(response: Void?, error: Throwable?) {
        dialog.servicesModel.apply {
            billingName = dialog.companyNameField.text.toString()
            billingVat = dialog.vatField.text.toString()
        }
        dialog.dismissDialog()
        Utilities.afterDialogDismissed()
        onConfirm?.invoke()
    }
}
