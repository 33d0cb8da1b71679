/*
 * Dialog action that withdraws the promo: the redeemed flag and promo code are cleared before the
 * basket is rebuilt and the promo button refreshed.
 */
package com.dravirel.module.presentation.checkout

import app.dialog.NokAlertDialog

// kotlin.jvm.functions.Function1<app.dialog.NokAlertDialog, kotlin.Unit>
internal class CheckoutFragmentInitClickListenerClosure6x1(
    private val fragment: CheckoutFragment
) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        fragment.viewModel.hasPromoCodeRedeemed = false
        fragment.viewModel.clearPromoCode()
        fragment.initializeBasket()
        fragment.updatePromoButton()
    }
}
