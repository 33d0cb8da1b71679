package com.dravirel.module.pojos.services

/** Part of the order that a promo code's discount applies to. */
enum class PromocodeApplication {
    SUBTOTAL,
    DELIVERY,
    TOTAL,
}
