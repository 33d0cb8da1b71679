/*
 * Request body for ending a conversation: locked defaults to true, and lockReason is required.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusConversationEndNetworkPostBody(
    val locked: Boolean = true,
    val lockReason: String,
)
