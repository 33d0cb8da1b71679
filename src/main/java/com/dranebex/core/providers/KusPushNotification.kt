/*
 * Holds the conversation id, display text and optional sender for one push.
 */
package com.dranebex.core.providers

import com.dranebex.core.models.chat.KusUser

internal data class KusPushNotification(
    val conversationId: String,
    val displayText: String,
    val user: KusUser?
)
