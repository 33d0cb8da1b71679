/*
 * Describes one channel by name, type and status, all required.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusChannel(
    val name: String,
    val type: String,
    val status: KusChannelStatus
)
