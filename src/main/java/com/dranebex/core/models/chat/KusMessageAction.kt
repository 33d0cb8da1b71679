package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

/**
 * To support message actions
 */
@JsonClass(generateAdapter = true)
data class KusMessageAction(
    val displayText: String,
    val value: String,
    val valueType: String = "text"
)
