/*
 * Tracks knowledge-base article ids recorded as deflection articles and turns a list of articles
 * into last-deflection data. Each article is flagged visited (1) or not (0) by whether its id is
 * in that set. addKbDeflectArticle fills the set, clear empties it, and getKbLastDeflectionData
 * reads it on the default dispatcher.
 */
package com.dranebex.ui.repository

import com.dranebex.core.models.chat.KusKbLastDeflectionArticleVisitedData
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.kb.KusKbArticle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KusUiKbRepositoryImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val kbDeflectArticles: MutableSet<String> = mutableSetOf(),
) : KusUiKbRepository {

    override fun addKbDeflectArticle(article: KusKbArticle) {
        // A null id is stored under the same fallback key that the lookup below uses.
        kbDeflectArticles.add(article.articleId ?: "")
    }

    override fun clear() {
        kbDeflectArticles.clear()
    }

    /**
     * Narrows the interface's nullable return type: this always returns data, even for null input.
     */
    override suspend fun getKbLastDeflectionData(articles: List<KusKbArticle>?): KusKbLastDeflectionData =
        withContext(defaultDispatcher) {
            val articleList = articles?.map {
                KusKbLastDeflectionArticleVisitedData(
                    visited = if (kbDeflectArticles.contains(it.articleId ?: "")) 1 else 0,
                    id = it.articleId ?: "",
                    version = it.version.toString(),
                    lang = it.lang,
                    title = it.title,
                    url = "${it.kbUrl}/${it.lang}/${it.slug}-${it.hash}"
                )
            }?.toMutableList()
            // A null article list yields empty data rather than null.
            KusKbLastDeflectionData(articles = articleList ?: mutableListOf())
        }
}
