/*
 * Holds one knowledge-base category as decoded from JSON. Subcategories and articles are marked
 * @Transient, so the JSON adapter neither reads nor writes them, and they start null.
 */
package com.dranebex.core.models.kb

import com.dranebex.core.adapters.moshi.KusDate
import com.squareup.moshi.JsonClass

/**
 * createdAt and updatedAt carry the KusDate qualifier, so Moshi chooses their adapter through that
 * annotation.
 */
@JsonClass(generateAdapter = true)
data class KusKbCategory(
    var id: String = "",
    val title: String?,
    val description: String?,
    val disabled: Boolean? = false,
    val positions: List<String>,
    val categoryPositions: List<String>,
    val parent: String?,
    @KusDate val createdAt: Long,
    @KusDate val updatedAt: Long,
    val published: Boolean,
    val deleted: Boolean? = false,
    @Transient var subcategories: MutableList<KusKbCategory>? = null,
    @Transient var articles: MutableList<KusKbArticle>? = null,

    var rawJson: Any? = null
)
