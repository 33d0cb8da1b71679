package com.dravirel.module.pojos

/** The rating of one product of an order. */
data class ProductRatingParam(var id: String?, var label: String?, var rating: Double?, var comments: String?)
