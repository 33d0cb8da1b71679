package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

/**
 * Post body of the request that initializes an assistant.
 */
@JsonClass(generateAdapter = true)
data class KusAssistantInitNetworkPostBody constructor(
        val assistant: String,
        val dialog: String? = null
)
