package com.dravirel.module.pojos.services

import java.io.Serializable

/** Where a trip starts and ends, for a store that prices delivery by distance. */
data class DynamicDeliveryParam(
    var pickupLat: Double?,
    var pickupLon: Double?,
    var deliveryLat: Double?,
    var deliveryLon: Double?,
    var roundTrip: Boolean,
) : Serializable
