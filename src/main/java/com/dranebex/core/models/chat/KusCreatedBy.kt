/*
 * Pairs a creator type, which defaults to "user" when omitted, with an optional data string.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusCreatedBy(
        val type: String? = "user",
        val data: String?
)
