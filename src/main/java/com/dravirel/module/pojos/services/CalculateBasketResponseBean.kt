/*
 * Holds basket totals as mutable fields whose numbers default to 0.0, or 0 for the count, so a
 * field left unset reads as zero rather than null.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.ui.model.ServicesModel

/** The totals of a basket, as the backend computes them. */
class CalculateBasketResponseBean {
    var message: String? = null
    var subtotalPrice: Double = 0.0
    var totalPrice: Double = 0.0
    var amountDue: Double = 0.0
    var discount: Double = 0.0
    var discountDescription: String? = null
    var surcharge: Double = 0.0
    var deliveryPrice: Double = 0.0
    var deliveryDistance: Double = 0.0
    var deliveryDistanceLabel: String? = null
    var deliveryVatAmount: Double = 0.0
    var deliveryVatPercent: Double = 0.0
    var itemsVatAmount: Double = 0.0
    var itemsVatPercent: Double = 0.0
    var totalVatAmount: Double = 0.0
    var deductionFromWalletInServiceCurrency: Double = 0.0
    /**
     * Nullable, unlike the numeric totals.
     */
    var walletApplicationType: ServicesModel.WalletApplicationType? = null
    var itemCount: Int = 0
    /**
     * Starts true, so the basket counts as validly priced unless this is set to false;
     * pricingDescription is kept beside it.
     */
    var isPricingValid: Boolean = true
    var pricingDescription: String? = null
}
