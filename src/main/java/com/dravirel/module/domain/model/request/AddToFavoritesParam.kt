/*
 * Carries a product id and a mutable addItem flag as request data.
 */
package com.dravirel.module.domain.model.request

data class AddToFavoritesParam(
        var productId: String,
        var addItem: Boolean
)
