/*
 * Callable that takes a gateway name and launches it through PaymentService from the fragment's
 * host activity, which must still be attached.
 */
package com.dravirel.module.activities

import com.dravirel.module.ui.model.PaymentService

internal class PaymentGatewayLauncher(
    private val fragment: MyPaymentMethodsFragment,
) : (String) -> Unit {
    override fun invoke(gatewayName: String) {
        PaymentService.launchPaymentGateway(fragment.requireActivity(), gatewayName)
    }
}
