package com.dranebex.core.models.chat

import nm.h_2

/**
 * Post body of the request that initializes an assistant.
 */
@h_2(generateAdapter = true)
internal data class KusAssistantInitNetworkPostBody constructor(
        val assistant: String,
        val dialog: String? = null
)
