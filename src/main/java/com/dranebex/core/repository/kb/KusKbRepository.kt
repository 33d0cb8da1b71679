/*
 * Declares the suspend operations for reading a knowledge base (its config, article search and
 * lookup, root and child categories) and for posting and then amending feedback on an article.
 * Every call wraps its outcome in KusResult rather than returning the bare model.
 */
package com.dranebex.core.repository.kb

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusArticleFeedbackResponse
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import java.util.Locale

interface KusKbRepository {
    suspend fun getKnowledgeBaseConfig(knowledgeBaseId: String): KusResult<KusKnowledgeBaseConfig>

    // KB
    suspend fun searchArticles(
        term: String,
        locale: Locale,
        knowledgeBaseId: String?,
        page: Int?,
        pageSize: Int?,
    ): KusResult<List<KusKbArticle>>

    /**
     * Unlike search and the category fetches, an article lookup requires a non-null
     * knowledgeBaseId.
     */
    suspend fun getArticleById(
        articleId: String,
        locale: Locale,
        knowledgeBaseId: String,
    ): KusResult<KusKbArticle>

    suspend fun fetchRootCategory(
        locale: Locale,
        knowledgeBaseId: String?,
    ): KusResult<KusKbCategory>

    suspend fun fetchCategoryById(
        categoryId: String,
        locale: Locale,
        knowledgeBaseId: String?,
    ): KusResult<KusKbCategory>

    /**
     * The feedback calls take the language as a plain String, while the read calls take a Locale.
     */
    suspend fun submitArticleFeedback(
        articleId: String,
        postBody: KusArticleFeedbackPostBody,
        lang: String,
    ): KusResult<KusArticleFeedbackResponse>

    /**
     * Targets an existing feedback entry, so it needs both the article id and the feedbackId.
     */
    suspend fun updateArticleFeedback(
        articleId: String,
        feedbackId: String,
        patchBody: KusArticleFeedbackPatchBody,
        lang: String,
    ): KusResult<KusArticleFeedbackResponse>
}
