/*
 * Models one visited-article record; Moshi generates its adapter, matching each JSON key to a
 * property.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusKbLastDeflectionArticleVisitedData(val visited: Int, val id: String, val version: String, val lang: String, val title: String, val url: String)
