/*
 * Declares how knowledge-base deflection articles are recorded, cleared and reported.
 */
package com.dranebex.ui.repository

import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.kb.KusKbArticle

interface KusUiKbRepository {
    fun addKbDeflectArticle(article: KusKbArticle)
    fun clear()
    suspend fun getKbLastDeflectionData(articles: List<KusKbArticle>?): KusKbLastDeflectionData?
}
