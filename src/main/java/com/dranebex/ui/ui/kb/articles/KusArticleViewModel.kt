/*
 * Loads one knowledge-base article and runs the feedback flow on it. The knowledge base's settings
 * load at creation, and openArticleById fetches the article. submitArticleFeedback posts a rating,
 * keeps the feedback id it gets back and, for a negative rating, asks the screen to show reasons
 * and a comment as the survey allows. submitWrittenFeedback then patches that feedback with the
 * comment and with the reasons collected through onCheckboxSelected. It does nothing until an
 * article has loaded and a rating has succeeded.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.models.kb.KusRating
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.core.utils.extensions.formattedLanguage
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.model.KusEvent
import kotlinx.coroutines.launch
import java.util.Locale

/** One knowledge-base article, and the customer's feedback on it (a rating, then reasons and a comment). */
class KusArticleViewModel(
    private val kbProvider: KusKbProvider,
    private val knowledgeBaseId: String?
) : ViewModel() {
    private val _article = MutableLiveData<KusResult<KusKbArticle>>()
    val article: LiveData<KusResult<KusKbArticle>> = _article
    /**
     * True only while the last article result is an error; loading and success both give false.
     */
    val loadingError: LiveData<Boolean> = _article.map { it is KusResult.Error }

    private val _kbConfig = MutableLiveData<KusResult<KusKnowledgeBaseConfig>?>()
    val kbConfig: LiveData<KusResult<KusKnowledgeBaseConfig>?> = _kbConfig

    private val _openInBrowserEvent = MutableLiveData<KusEvent<String>>()
    val openInBrowserEvent: LiveData<KusEvent<String>> = _openInBrowserEvent

    /** Whether to ask for suggested reasons (first) and a written comment (second). */
    private val _showSurveyEvent = MutableLiveData<KusEvent<Pair<Boolean?, Boolean?>>>()
    val showSurveyEvent: LiveData<KusEvent<Pair<Boolean?, Boolean?>>> = _showSurveyEvent

    private val _showFeedbackConfirmationEvent = MutableLiveData<KusEvent<String?>>()
    val showFeedbackConfirmationEvent: LiveData<KusEvent<String?>> = _showFeedbackConfirmationEvent

    /**
     * The reasons in the order they were checked; unchecking a reason removes its first
     * occurrence.
     */
    private val selectedReasons = mutableListOf<String?>()
    /**
     * Set by each successful rating; submitWrittenFeedback does nothing while it is null.
     */
    private var feedbackId: String? = null

    init {
        // The settings may arrive after the article; the feedback flow reads them only when a
        // rating returns.
        viewModelScope.launch { _kbConfig.value = kbProvider.getKnowledgeBaseSettings() }
    }

    fun openArticleById(articleId: String) {
        viewModelScope.launch {
            // The knowledge base is chosen in this order: the id passed in, then the options' id,
            // then the kbId of the chat settings; if all are null, an empty string is sent.
            val kbId = knowledgeBaseId ?: DranebexCore.dranebexOptions?.knowledgeBaseId
                ?: KusUiServiceLocator.chatProvider().getChatSettings()?.dataOrNull?.kbId
            _article.value = kbProvider.getArticleById(articleId, Locale.getDefault(), kbId.orEmpty())
        }
    }

    fun openInBrowser() {
        val article = _article.value?.dataOrNull ?: return
        // Builds kbUrl/lang/slug-hash; for example, kbUrl K, lang en, slug s and hash h give
        // K/en/s-h.
        _openInBrowserEvent.value = KusEvent("${article.kbUrl}/${article.lang}/${article.slug}-${article.hash}")
    }

    fun onCheckboxSelected(reason: String, isChecked: Boolean) {
        // Adds or removes the reason by its value, so the order of checks decides the order of the
        // reasons sent.
        if (isChecked) selectedReasons.add(reason) else selectedReasons.remove(reason)
    }

    /** Sends the rating; a negative one then asks for reasons and a comment, as the survey allows. */
    fun submitArticleFeedback(rating: KusRating) {
        // Does nothing until an article has loaded.
        val article = _article.value?.dataOrNull ?: return
        viewModelScope.launch {
            val result = kbProvider.submitArticleFeedback(
                article.id, KusArticleFeedbackPostBody(rating, article.knowledgeBaseId ?: knowledgeBaseId), Locale.getDefault().formattedLanguage()
            )
            // The survey is read after the request returns, so settings that loaded meanwhile are
            // used.
            val survey = _kbConfig.value?.dataOrNull?.articleSurvey
            if (result is KusResult.Success) {
                feedbackId = result.data.id
                if (rating == KusRating.NEGATIVE) {
                    // Both flags are null when no survey is configured.
                    _showSurveyEvent.value = KusEvent(survey?.suggestedReasonsEnabled to survey?.writtenFeedbackEnabled)
                }
                // A confirmation follows every successful rating; the message is null when the
                // survey does not define one.
                _showFeedbackConfirmationEvent.value = KusEvent(
                    if (rating == KusRating.POSITIVE) survey?.positiveConfirmationMessage else survey?.negativeConfirmationMessage
                )
            } else {
                // A failed rating sends a null message and leaves feedbackId as it was.
                _showFeedbackConfirmationEvent.value = KusEvent(null)
            }
        }
    }

    /** Sends the reasons and the comment of a negative rating. */
    fun submitWrittenFeedback(writtenFeedback: String?) {
        val article = _article.value?.dataOrNull ?: return
        val id = feedbackId ?: return
        viewModelScope.launch {
            // The reasons are copied into the body, so later checkbox changes do not alter what is
            // sent.
            kbProvider.updateArticleFeedback(
                article.id, id, KusArticleFeedbackPatchBody(writtenFeedback, selectedReasons.toMutableList()), Locale.getDefault().formattedLanguage()
            )
            // The survey is hidden once the patch call returns, whatever its result.
            _showSurveyEvent.value = KusEvent(false to false)
        }
    }
}

/**
 * The factory ignores modelClass and always builds a KusArticleViewModel with the given provider
 * and knowledge base id.
 */
class KusArticleViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val knowledgeBaseId: String?
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = KusArticleViewModel(kbProvider, knowledgeBaseId) as T
}
