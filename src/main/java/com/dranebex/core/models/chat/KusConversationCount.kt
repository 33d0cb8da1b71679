/*
 * Holds conversation totals for each state, any of which may be null.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusConversationCount(
    val all: Double?,
    val done: Double?,
    val open: Double?,
    val snoozed: Double?,
)
