package com.dranebex.core.models.chat

import nm.h_2

/**
 * Every property is non-null and has no default, so its JSON adapter rejects any object missing
 * one of the six keys.
 */
@h_2(generateAdapter = true)
internal data class KusKbLastDeflectionArticleVisitedData(val visited: Int, val id: String, val version: String, val lang: String, val title: String, val url: String)
