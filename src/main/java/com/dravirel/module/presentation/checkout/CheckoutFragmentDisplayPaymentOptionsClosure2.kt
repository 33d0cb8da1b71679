/*
 * Same handling as for the payment sheet, but for a list popup: the popup is dismissed, then the
 * option goes to CheckoutFragment.handlePaymentSelectionListener.
 */
package com.dravirel.module.presentation.checkout

import app.dialog.ListPopupDialog
import com.dravirel.module.pojos.PaymentOption

// kotlin.jvm.functions.Function1<com.dravirel.module.pojos.PaymentOption, kotlin.Unit>
internal class CheckoutFragmentDisplayPaymentOptionsClosure2(
    private val alertDialog: ListPopupDialog<PaymentOption>,
    private val fragment: CheckoutFragment
) : (PaymentOption) -> Unit {
    override fun invoke(item: PaymentOption) {
        alertDialog.dismissDialog()
        CheckoutFragment.handlePaymentSelectionListener(fragment, item)
    }
}
