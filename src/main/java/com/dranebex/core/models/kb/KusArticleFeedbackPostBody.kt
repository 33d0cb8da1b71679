/*
 * Pairs a required KusRating with an optional knowledge base identifier.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusArticleFeedbackPostBody(
    val rating: KusRating,
    val knowledgeBaseId: String?
)
