/*
 * Holds four Config properties with defaults; section also passes a second text, and only
 * showDeliveryOptions sets value to true.
 */
package com.dravirel.module.domain.model.response

data class CheckoutScreen(
    var section: Config = Config("Checkout Screen", "Where We Place Order"),
    var showDeliveryOptions: Config = Config("Something", value = true),
    var showDefaultEtaText: Config = Config("Something"),
    var showScheduleLayoutNotClickAble: Config = Config("Something")
)
