/*
 * Same shape as the favorites parameter: a product id plus an addItem flag.
 */
package com.dravirel.module.domain.model.request

data class AddToNotifyParam(
        var productId: String,
        var addItem: Boolean
)
