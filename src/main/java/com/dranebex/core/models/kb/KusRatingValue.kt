/*
 * Pairs a rating with its text; both are non-null and neither has a default.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusRatingValue(val value: KusRating, val text: String)
