package com.dravirel.module.pojos

/** How an order is rated: with stars or with thumbs. */
enum class RatingType {
    STARS,
    THUMBS,
}
