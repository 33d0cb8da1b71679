/*
 * Holds the order detail screen's settings as Config entries, each given a display label, with a
 * section entry that also carries a description.
 */
package com.dravirel.module.domain.model.response

/**
 * Only showPickup passes value = true; the rest keep Config's default value.
 */
data class OrderDetailScreen(
    var section: Config = Config("Order Deatil Screen","In this screen you can see the complete detail of orders."),
    var hideStoreLocation: Config = Config("Hide Store Location on Map"),
    var hideDriverLocationPickUp: Config = Config("Hide Driver Location on Pickup Process"),
    var showReferOnOrderDetails: Config = Config("Show Referral on Top of the Screen"),
    var showCancellationReason: Config = Config("Show Cancelation Reasons"),
    var workerVehicleIconFromBackend: Config = Config("Enable Vehicle Icon from Backend"),
    var showPickup: Config = Config("Show Pickup From Store Option", value = true)
)
