package com.dranebex.core.models.chat

import nm.h_2

/**
 * An empty "articles" array is accepted; only a missing or null one is rejected.
 */
@h_2(generateAdapter = true)
internal data class KusKbLastDeflectionData(val articles: List<KusKbLastDeflectionArticleVisitedData>)
