/*
 * Message pair whose type defaults to "message" when no argument is given.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusLastMessage(
    val type: String? = "message",
    val data: String?,
)
