package com.dravirel.module.pojos

/** The rating of one product of an order. */
data class ProductRatingParam(var id: String?, var label: String?, var rating: Double?, var comments: String?) {
    /** The rated product's id, as the feedback sheet matches ratings. */
    val productId: String? get() = id
}
