package com.dravirel.module.pojos

/** The price of a pick-up and drop-off trip. */
class DeliveryChargeResponseBean {
    var message: String? = null
    var deliveryPrice: Double? = null
    var distance: Double = 0.0
    var distanceLabel: String? = null
    var durationLabel: String? = null
    var surge: String? = null
}
