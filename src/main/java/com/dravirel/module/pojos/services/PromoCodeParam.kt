package com.dravirel.module.pojos.services

import java.io.Serializable

/** A promo code to check, with the address and store it is used for. */
data class PromoCodeParam(
    var lat: Double? = null,
    var lon: Double? = null,
    var promoCode: String? = null,
    var serviceProviderUid: String? = null,
    var orderHasDelivery: Boolean? = null,
) : Serializable {
    constructor(promoCode: String?, orderHasDelivery: Boolean?) : this(null, null, promoCode, null, orderHasDelivery)
}
