/*
 * Handles a chosen address: stores it as the pickup or delivery address, updates the address bar
 * and basket, then re-evaluates any active promo against the new address.
 */
package com.dravirel.module.presentation.checkout

import app.checkout.CheckoutRefreshRunnable
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.AddressObject

// kotlin.jvm.functions.Function1<com.dravirel.module.pojos.AddressObject, kotlin.Unit>
internal class CheckoutFragmentDeliverToClosure(
    private val fragment: CheckoutFragment,
    private val isPickup: Boolean
) : (AddressObject) -> Unit {
    override fun invoke(address: AddressObject) {
        if (fragment.isStale) return

        if (isPickup) {
            fragment.viewModel.pickupDravirel = address
        } else {
            fragment.viewModel.deliveryDravirel = address
        }

        val service3 = fragment.activeService
        // Courier services leave currentAddress unchanged; only the pickup or delivery slot is
        // updated.
        if (!service3.isCourier) {
            fragment.viewModel.currentAddress = address
        }

        fragment.updateAddressBar()

        if (fragment.viewModel.recalculateDeliveryPrice) {
            fragment.initializeBasket()
        }

        // A permanent promo is cleared and rechecked through the API, whose callback refreshes the
        // checkout on the UI thread; a promo with a code is cleared and reapplied; a promo with
        // neither is left as is.
        if (fragment.viewModel.promo != null) {
            val promo = fragment.viewModel.promo!!
            if (promo.isPermanent) {
                fragment.viewModel.clearPromoCode()
                Api.instance.checkPermanentPromo(
                    fragment.requireActivity(),
                    true
                ) {
                    fragment.requireActivity().runOnUiThread(
                        CheckoutRefreshRunnable(fragment)
                    )
                }
            } else if (fragment.viewModel.promo!!.promoCode != null) {
                val code = fragment.viewModel.promo!!.promoCode!!
                fragment.viewModel.clearPromoCode()
                fragment.applyPromo(code)
            }
        }
    }
}
