/*
 * Describes the JSON object Moshi reads and writes for a chat message: a required session, plus
 * optional text, payload, deflection and attachments.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusChatMessageNetworkPostBody(
    val session: String,
    val body: String?,
    val payload: String?,
    val lastDeflection: KusKbLastDeflectionData? = null,
    val attachments: List<String>? = null
)
