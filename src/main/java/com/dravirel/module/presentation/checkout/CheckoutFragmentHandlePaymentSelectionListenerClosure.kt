/*
 * Opens the credit card dialog on the fragment's activity; the gateway name picked there is passed
 * straight to PaymentService.launchPaymentGateway on that same activity.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.PaymentService

// kotlin.jvm.functions.Function0<kotlin.Unit>
internal class CheckoutFragmentHandlePaymentSelectionListenerClosure(
    private val fragment: CheckoutFragment
) : () -> Unit {
    override fun invoke() {
        PaymentService.creditCardDialog(
            fragment.requireActivity()
        ) { gatewayName: String ->
            PaymentService.launchPaymentGateway(
                fragment.requireActivity(),
                gatewayName
            )
        }
    }
}
