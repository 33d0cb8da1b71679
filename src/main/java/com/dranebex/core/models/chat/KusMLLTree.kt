package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

/**
 * Holds the root [KusMLLChild] of the structure
 */
@JsonClass(generateAdapter = true)
internal data class KusMLLTree(
    val tree: KusMLLChild
)
