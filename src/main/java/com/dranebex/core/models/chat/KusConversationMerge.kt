/*
 * Wraps one required merge payload under the single property data.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusConversationMerge(
    val data: KusConversationMergeData
)
