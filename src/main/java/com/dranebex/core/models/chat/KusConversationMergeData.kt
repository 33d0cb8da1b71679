/*
 * Holds the relationships of a conversation merge, which may be null.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.models.KusRelationships
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusConversationMergeData(
    val relationships: KusRelationships?
)
