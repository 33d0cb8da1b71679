/*
 * Implements the knowledge base provider by delegating each call to KusKbRepository. Before
 * category, root, settings and search calls it works out which knowledge base to use. It takes the
 * id from DranebexCore.dranebexOptions when that is set, and otherwise from the kbId in chat
 * settings loaded through KusChatSettingRepository. Article lookup and feedback calls pass their
 * arguments straight through.
 */
package com.dranebex.core.providers

import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusArticleFeedbackResponse
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.repository.KusChatSettingRepository
import com.dranebex.core.repository.kb.KusKbRepository
import java.util.Locale

class KusKbProviderImpl(
    private val kbRepository: KusKbRepository,
    private val chatSettingsRepository: KusChatSettingRepository
) : KusKbProvider {

    override suspend fun fetchCategoryById(
        categoryId: String,
        locale: Locale
    ): KusResult<KusKbCategory> {
        // The chat settings are fetched only when the options give no id. If that fetch fails,
        // dataOrNull yields null, and a null id is handed to the repository.
        val knowledgeBaseId: String? = DranebexCore.dranebexOptions?.knowledgeBaseId
            ?: chatSettingsRepository.getChatSettings().dataOrNull?.kbId
        return kbRepository.fetchCategoryById(categoryId, locale, knowledgeBaseId)
    }

    override suspend fun fetchRootCategory(locale: Locale): KusResult<KusKbCategory> {
        val knowledgeBaseId: String? = DranebexCore.dranebexOptions?.knowledgeBaseId
            ?: chatSettingsRepository.getChatSettings().dataOrNull?.kbId
        return kbRepository.fetchRootCategory(locale, knowledgeBaseId)
    }

    override suspend fun getKnowledgeBaseSettings(): KusResult<KusKnowledgeBaseConfig>? {
        val kbId: String? = DranebexCore.dranebexOptions?.knowledgeBaseId
            ?: chatSettingsRepository.getChatSettings().dataOrNull?.kbId

        // When neither source gives an id, this returns null without calling the repository, which
        // is why the return type is nullable.
        return kbId?.let { kbRepository.getKnowledgeBaseConfig(kbId) }
    }

    override suspend fun searchArticles(term: String, page: Int, pageSize: Int, locale: Locale): KusResult<List<KusKbArticle>> {
        // A term that is too short never reaches either repository. For example, " ab " trims to
        // "ab" with length 2, which is below 3, so the result is an empty Success.
        if (term.trim().length < MINIMUM_KB_SEARCH_QUERY_SIZE) {
            return KusResult.Success(listOf())
        }

        val knowledgeBaseId: String? = DranebexCore.dranebexOptions?.knowledgeBaseId
            ?: chatSettingsRepository.getChatSettings().dataOrNull?.kbId

        // The trimmed term is sent, so surrounding spaces never reach the search.
        return kbRepository.searchArticles(term.trim(), locale, knowledgeBaseId, page, pageSize)
    }

    override suspend fun getArticleById(articleId: String, locale: Locale, knowledgeBaseId: String): KusResult<KusKbArticle> {
        return kbRepository.getArticleById(articleId, locale, knowledgeBaseId)
    }

    override suspend fun submitArticleFeedback(articleId: String, postBody: KusArticleFeedbackPostBody, lang: String): KusResult<KusArticleFeedbackResponse> {
        return kbRepository.submitArticleFeedback(articleId, postBody, lang)
    }

    override suspend fun updateArticleFeedback(articleId: String, feedbackId: String, patchBody: KusArticleFeedbackPatchBody, lang: String): KusResult<KusArticleFeedbackResponse> {
        return kbRepository.updateArticleFeedback(articleId, feedbackId, patchBody, lang)
    }
}
