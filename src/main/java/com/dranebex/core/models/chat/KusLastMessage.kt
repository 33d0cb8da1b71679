package com.dranebex.core.models.chat

import nm.h_2

/**
 * "type" defaults to "message" only when the key is absent; an explicit null stays null.
 */
@h_2(generateAdapter = true)
internal data class KusLastMessage(
    val type: String? = "message",
    val data: String?,
)
