package com.dravirel.module.pojos

/** The user's rating of an order. */
data class RateOrderParam(
    var orderUid: String?,
    var storeRating: Double?,
    var comment: String?,
    var productRatings: List<ProductRatingParam>?,
    var predefinedFeedback: List<PredefinedFeedback>?,
    var questionnaire: List<Questionnaire>?,
)
