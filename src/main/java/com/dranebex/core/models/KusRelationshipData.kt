/*
 * Identifies a related model by its type string and id.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusRelationshipData(
    val type: String,
    val id: String
)
