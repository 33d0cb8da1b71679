/*
 * Reads knowledge-base settings, categories and articles through KusPublicKbApi, and submits or
 * updates article feedback. Every call runs on ioDispatcher and wraps its outcome in a KusResult,
 * logging failures through KusLog instead of throwing. Categories and the articles loaded by
 * category or search fill in-memory caches. Each cached article is paired with the language it was
 * loaded in, so getArticleById answers from the cache only when that language matches.
 * fetchRootCategory looks up the root id and then goes through fetchCategoryById, so both paths
 * fill the same caches.
 */
package com.dranebex.core.repository.kb

import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusArticleFeedbackResponse
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.network.api.KusPublicKbApi
import com.dranebex.core.utils.extensions.formattedLanguage
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The caches are constructor parameters so a caller can preset them; a non-null kbSettings is
 * returned by getKnowledgeBaseConfig without any request.
 */
internal class KusKbRepositoryImpl(
    private val service: KusPublicKbApi,
    private var categoriesMap: MutableMap<String, KusKbCategory> = mutableMapOf(),
    private var articles: MutableSet<KusKbArticle> = mutableSetOf(),
    private var kbSettings: KusResult<KusKnowledgeBaseConfig>? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : KusKbRepository {
    // Language each cached article was loaded in.
    private val articleLanguages: MutableMap<KusKbArticle, String> = mutableMapOf()
    override suspend fun getKnowledgeBaseConfig(knowledgeBaseId: String): KusResult<KusKnowledgeBaseConfig> {
        // A fetched config is not stored in kbSettings, so when no value was preset each call
        // issues a new request.
        return kbSettings ?: fetchKnowledgeBaseConfig(knowledgeBaseId)
    }

    suspend fun fetchKnowledgeBaseConfig(knowledgeBaseId: String): KusResult<KusKnowledgeBaseConfig> =
        withContext(ioDispatcher) {
            try {
                val response = service.getKnowledgeBaseSettings(knowledgeBaseId)
                KusResult.Success(response)
            } catch (e: Exception) {
                KusLog.kusLogError(
                    "Error while getting Knowledge Base Settings for Knowledge Base with ID $knowledgeBaseId",
                    e
                )
                // Whatever the cause, the caller gets a not-found message; the original exception
                // reaches only the log.
                KusResult.Error(
                    KusApplicationException(
                        "Knowledge Base with id $knowledgeBaseId not found"
                    )
                )
            }
        }

    override suspend fun fetchCategoryById(
        categoryId: String,
        locale: Locale,
        knowledgeBaseId: String?
    ): KusResult<KusKbCategory> =
        withContext(ioDispatcher) {
            try {
                val cachedCategory = categoriesMap[categoryId]
                // Continue after the items already loaded for this category
                val page = cachedCategory?.let {
                    // A category cached with 2 categoryPositions and 5 positions asks for page 7;
                    // an uncached category asks for page 0.
                    it.categoryPositions.size + it.positions.size
                } ?: 0
                val response = service.getCategory(
                    categoryId = categoryId,
                    page = page,
                    lang = locale.formattedLanguage(),
                    knowledgeBaseId = knowledgeBaseId,
                )
                // The response is stored under the id it returns. Its subcategories replace any
                // earlier entries with their ids, so a later fetch of a subcategory takes its page
                // from the copy held here.
                categoriesMap[response.id] = response
                response.subcategories?.forEach {
                    categoriesMap[it.id] = it
                }
                response.articles?.let {
                    articles.addAll(it)
                    // Each article is tagged with the language of this request. An article already
                    // keyed in the map takes the newer language.
                    it.forEach { article -> articleLanguages[article] = locale.formattedLanguage() }
                }
                KusResult.Success(response)
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching KB Category by Id from server", e)
                // The original exception is returned as is, unlike the config and article lookups,
                // which wrap failures in KusApplicationException.
                KusResult.Error(e)
            }
        }

    override suspend fun fetchRootCategory(
        locale: Locale,
        knowledgeBaseId: String?
    ): KusResult<KusKbCategory> = withContext(ioDispatcher) {
        try {
            val response = service.getRootCategory(locale.formattedLanguage(), knowledgeBaseId)
            // The root response is used only for its id; the full category, with its paging and
            // caching, comes from a second request.
            val result = fetchCategoryById(response.id, locale, knowledgeBaseId)
            if (result is KusResult.Success) {
                categoriesMap[result.data.id] = result.data
            }
            result
        } catch (e: Exception) {
            KusLog.kusLogError(
                "Error while fetching Root KB Category from server",
                e
            )
            KusResult.Error(e)
        }
    }

    override suspend fun getArticleById(
        articleId: String,
        locale: Locale,
        knowledgeBaseId: String,
    ): KusResult<KusKbArticle> = withContext(ioDispatcher) {
        // A blank id is rejected before the cache lookup or any request.
        if (articleId.isBlank()) {
            return@withContext KusResult.Error(KusApplicationException("Cannot fetch article with blank id"))
        }
        try {
            // A cached article from a category or search result is returned without a request
            // when it was loaded in the locale asked for now.
            val article = articles.find {
                it.id == articleId && articleLanguages[it] == locale.formattedLanguage()
            } ?: run {
                // An article fetched here is returned but not added to the articles cache or to
                // articleLanguages.
                service.getArticle(articleId, locale.formattedLanguage(), knowledgeBaseId)
            }
            KusResult.Success(article)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while getting KB Article with id", e)
            // Any failure, network or otherwise, is reported as article not found.
            KusResult.Error(KusApplicationException("Article with id $articleId not found"))
        }
    }

    override suspend fun searchArticles(
        term: String,
        locale: Locale,
        knowledgeBaseId: String?,
        page: Int?,
        pageSize: Int?,
    ): KusResult<List<KusKbArticle>> = withContext(ioDispatcher) {
        try {
            // page and pageSize are passed through unchanged, including null. Results join the
            // article cache, so a later getArticleById in the same language skips the request.
            service.searchArticles(term, locale.formattedLanguage(), knowledgeBaseId, page, pageSize).also {
                articles.addAll(it)
                it.forEach { article -> articleLanguages[article] = locale.formattedLanguage() }
            }.let {
                KusResult.Success(it)
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Error while searching KB Articles from server", e)
            KusResult.Error(e)
        }
    }

    override suspend fun submitArticleFeedback(
        articleId: String,
        postBody: KusArticleFeedbackPostBody,
        lang: String,
    ): KusResult<KusArticleFeedbackResponse> = withContext(ioDispatcher) {
        try {
            val response = service.submitArticleFeedback(articleId, lang, postBody)
            KusResult.Success(response)
        } catch (e: Exception) {
            KusLog.kusLogError("Error submitting article feedback", e)
            // The response of the submission is returned as is; failures become a
            // KusApplicationException naming the article, and the cause is only logged.
            KusResult.Error(KusApplicationException("Error submitting feedback for article $articleId"))
        }
    }

    override suspend fun updateArticleFeedback(
        articleId: String,
        feedbackId: String,
        patchBody: KusArticleFeedbackPatchBody,
        lang: String,
    ): KusResult<KusArticleFeedbackResponse> = withContext(ioDispatcher) {
        try {
            val response = service.updateArticleFeedback(articleId, feedbackId, lang, patchBody)
            KusResult.Success(response)
        } catch (e: Exception) {
            KusLog.kusLogError("Error submitting article feedback", e)
            // Failures here use the same log text and error message as a new submission.
            KusResult.Error(KusApplicationException("Error submitting feedback for article $articleId"))
        }
    }
}
