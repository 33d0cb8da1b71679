/*
 * Adapts a gateway name into a launch through PaymentService, using the fragment's activity, which
 * must still be attached.
 */
package com.dravirel.module.activities

import com.dravirel.module.ui.model.PaymentService

internal class MyPaymentMethodsFragmentOnViewCreatedClosure2x1(
    private val fragment: MyPaymentMethodsFragment,
) : (String) -> Unit {
    override fun invoke(gatewayName: String) {
        PaymentService.launchPaymentGateway(fragment.requireActivity(), gatewayName)
    }
}
