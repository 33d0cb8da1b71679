/*
 * Data class with a single non-null email string, serialized by Moshi.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusEmail(
    val email: String,
)
