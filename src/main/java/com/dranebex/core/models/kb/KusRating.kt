/*
 * Lists the two ratings, which are written in JSON as the lowercase names given in @Json.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusRating {
    @Json(name = "positive")
    POSITIVE,

    @Json(name = "negative")
    NEGATIVE
}
