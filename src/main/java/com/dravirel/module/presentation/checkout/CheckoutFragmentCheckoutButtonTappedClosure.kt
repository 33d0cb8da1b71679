/*
 * Receives the list of updated products and decides whether checkout can go on. If the list has
 * any entries, cart products with matching ids are taken out, their fresh data is kept in
 * productsMap, and they are listed in a dialog instead of placing an order. With an empty list the
 * payment gateway is prepared, if one is set, and the order goes ahead.
 */
package com.dravirel.module.presentation.checkout

import com.ixvarel.R
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.utils.Utilities
import app.checkout.CheckoutClickCallback
import app.dialog.ListPopupDialog

// kotlin.jvm.functions.Function1<java.util.List<com.dravirel.module.pojos.UpdatedProductItemObject>, kotlin.Unit>
internal class CheckoutFragmentCheckoutButtonTappedClosure(
    private val fragment: CheckoutFragment
) : (List<UpdatedProductItemObject>) -> Unit {
    override fun invoke(updatedItems: List<UpdatedProductItemObject>) {
        val itemsToRemove = ArrayList<MenuItemObject>()
        if (updatedItems.isNotEmpty()) {
            // Each cart product whose id matches gets its count zeroed and its customization,
            // third-party uid and category copied; duplicate cart ids are each matched and each is
            // listed.
            for (updated in updatedItems) {
                for (product in fragment.viewModel.cart) {
                    if (product.id == updated.id) {
                        product.itemsOrdered = 0
                        product.customizationItems = updated.customizationItems
                        product.thirdPartyUid = updated.thirdPartyUid
                        product.category = updated.category
                        fragment.viewModel.productsMap[product.id] = product
                        itemsToRemove.add(product)
                    }
                }
            }
            // Removal happens after the loops so the cart is not changed while it is being
            // iterated.
            fragment.viewModel.cart.removeAll(itemsToRemove)
            val dialog = ListPopupDialog<MenuItemObject>(fragment.requireActivity())
            dialog.setCancelableAndVisible(true)
            dialog.setItems(itemsToRemove)
            dialog.setCancelText(fragment.requireActivity().resources.getString(R.string.close_new))
            dialog.setTitle(fragment.requireActivity().resources.getString(R.string.items_not_available_in_store))
            dialog.dismissAction = CheckoutClickCallback(fragment)
            dialog.show2()
            Utilities.hideLoading()
            // No order is placed on this path; if no cart item matched, the dialog opens with an
            // empty list.
            return
        }
        val gateway = PaymentService.gatewaySdk
        if (gateway != null) {
            // These values are read but not passed to the gateway
            fragment.viewModel.amountDue
            fragment.viewModel.paymentOption?.uid
            gateway.setUpForFragment(fragment)
        }
        if (fragment.viewModel.paymentOption != null && "CREDIT" == fragment.viewModel.paymentOption?.paymentMethod) {
            val gateway2 = PaymentService.gatewaySdk
            if (gateway2 != null) {
                fragment.viewModel.amountDue
                fragment.viewModel.paymentOption?.creditCardParam?.paymentGateway
                gateway2.setUpForFragment(fragment)
            }
        }
        Utilities.hideLoading()
        // With checkOrdersLimit set, ordering continues through checkDailyOrdersLimit with no
        // nonce; otherwise a place_order confirmation wraps placeOrder, and paymentOption must be
        // non-null by then or !! throws.
        if (fragment.viewModel.checkOrdersLimit) {
            fragment.checkDailyOrdersLimit(null as String?, false)
        } else {
            val msg = fragment.requireActivity().getString(R.string.place_order)
            fragment.placeOrderPopCheck(msg) {
                fragment.placeOrder(
                    fragment.viewModel.paymentOption!!,
                    fragment.tp,
                    null
                )
            }
        }
    }
}
