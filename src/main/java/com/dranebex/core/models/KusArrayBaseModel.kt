/*
 * Pairs two optional KusModel lists read from the JSON keys data and included.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusArrayBaseModel(
    val data: List<KusModel>?,
    val included: List<KusModel>?
)
