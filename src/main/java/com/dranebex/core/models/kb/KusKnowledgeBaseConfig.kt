/*
 * Groups the knowledge-base article survey and external domain settings, either of which may be
 * null.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusKnowledgeBaseConfig(
    val articleSurvey: KusArticleSurvey?,
    val domain: KusExternalDomain?
)
