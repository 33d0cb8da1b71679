/*
 * Deferred action that selects the captured payment option on the fragment through
 * CheckoutFragment.selectPaymentOption when invoked.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.pojos.PaymentOption

// kotlin.jvm.functions.Function0<kotlin.Unit>
internal class CheckoutFragmentHandlePaymentSelectionListenerClosure2(
    private val fragment: CheckoutFragment,
    private val item: PaymentOption
) : () -> Unit {
    override fun invoke() {
        CheckoutFragment.selectPaymentOption(fragment, item)
    }
}
