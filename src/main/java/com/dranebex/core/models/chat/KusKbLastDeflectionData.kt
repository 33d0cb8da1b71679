/*
 * Wraps the list of visited articles; its adapter requires "articles".
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusKbLastDeflectionData(val articles: List<KusKbLastDeflectionArticleVisitedData>)
