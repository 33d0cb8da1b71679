package com.dravirel.module.pojos

/** How an order or a question is rated: with stars, thumbs, yes or no, or a comment. */
enum class RatingType {
    STARS,
    THUMBS,
    YES_NO,
    COMMENT,
}
