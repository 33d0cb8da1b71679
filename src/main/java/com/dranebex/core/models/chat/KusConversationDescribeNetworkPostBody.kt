/*
 * Request body that carries an arbitrary map of custom key/value pairs.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusConversationDescribeNetworkPostBody(
    val custom: Map<String, Any>,
)
