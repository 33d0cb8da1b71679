/*
 * Declares the knowledge base contract: suspend lookups of categories, settings and articles, plus
 * posting and patching feedback on an article. Lookups take a Locale, while the feedback calls
 * take a lang string. Every call returns a KusResult, except that getKnowledgeBaseSettings may
 * return null instead.
 */
package com.dranebex.core.providers

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusArticleFeedbackResponse
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import java.util.Locale

interface KusKbProvider {

    suspend fun fetchCategoryById(categoryId: String, locale: Locale): KusResult<KusKbCategory>

    suspend fun fetchRootCategory(locale: Locale): KusResult<KusKbCategory>

    suspend fun getKnowledgeBaseSettings(): KusResult<KusKnowledgeBaseConfig>?

    suspend fun searchArticles(term: String, page: Int, pageSize: Int, locale: Locale): KusResult<List<KusKbArticle>>

    /**
     * This is the only lookup where the caller passes the knowledge base id directly.
     */
    suspend fun getArticleById(articleId: String, locale: Locale, knowledgeBaseId: String): KusResult<KusKbArticle>

    suspend fun submitArticleFeedback(articleId: String, postBody: KusArticleFeedbackPostBody, lang: String): KusResult<KusArticleFeedbackResponse>

    suspend fun updateArticleFeedback(articleId: String, feedbackId: String, patchBody: KusArticleFeedbackPatchBody, lang: String): KusResult<KusArticleFeedbackResponse>
}
