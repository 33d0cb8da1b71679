/*
 * Handles a payment option picked from the payment sheet: the sheet is dismissed first, then the
 * choice goes to CheckoutFragment.handlePaymentSelectionListener with this fragment.
 */
package com.dravirel.module.presentation.checkout

import app.dialog.PaymentSheetFragment
import com.dravirel.module.pojos.PaymentOption

// kotlin.jvm.functions.Function1<com.dravirel.module.pojos.PaymentOption, kotlin.Unit>
internal class CheckoutFragmentDisplayPaymentOptionsClosure(
    private val paymentSheet: PaymentSheetFragment,
    private val fragment: CheckoutFragment
) : (PaymentOption) -> Unit {
    override fun invoke(item: PaymentOption) {
        paymentSheet.dismiss()
        CheckoutFragment.handlePaymentSelectionListener(fragment, item)
    }
}
