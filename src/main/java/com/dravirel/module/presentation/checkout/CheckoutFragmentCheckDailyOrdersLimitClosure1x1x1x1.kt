/*
 * Places the order using the view model's payment option, the fragment's tp and the captured
 * nonce, which may be null.
 */
package com.dravirel.module.presentation.checkout

// kotlin.jvm.functions.Function0<kotlin.Unit>
internal class CheckoutFragmentCheckDailyOrdersLimitClosure1x1x1x1(
    private val fragment: CheckoutFragment,
    private val nonce: String?
) : () -> Unit {
    override fun invoke() {
        val option = fragment.viewModel.paymentOption!!
        fragment.placeOrder(option, fragment.tp, nonce)
    }
}
