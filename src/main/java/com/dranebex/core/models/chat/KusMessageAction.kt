package com.dranebex.core.models.chat

import nm.JsonClass

/**
 * To support message actions
 */
@JsonClass(generateAdapter = true)
internal data class KusMessageAction(
    val displayText: String,
    val value: String,
    val valueType: String = "text"
)
