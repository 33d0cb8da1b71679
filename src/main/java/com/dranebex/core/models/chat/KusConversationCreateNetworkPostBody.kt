/*
 * Request body for creating a conversation: title is required, and assistant and brand are
 * optional.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusConversationCreateNetworkPostBody(
    val title: String,
    val assistant: String? = null,
    val brand: String? = null,
)
