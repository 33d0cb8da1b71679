/*
 * Holds the editable state of a satisfaction survey. The form's questions, paired with any saved
 * answers, become UI models in a map keyed by question id. Each handler swaps one entry for an
 * updated copy and recomputes the submit flag, and submitFeedback turns every entry into an answer
 * and posts the result as an event. Edits never re-emit questions, so the map, not that list,
 * holds the current answers.
 */
package com.dranebex.ui.ui.chat.csat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCsatAnswer
import com.dranebex.core.models.chat.KusCsatQuestionTemplate
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUICsatCheckboxTemplate
import com.dranebex.ui.model.KusUICsatQuestionTemplate
import com.dranebex.ui.model.KusUICsatRadioTemplate
import com.dranebex.ui.model.KusUICsatTextTemplate
import com.dranebex.ui.model.asUIModel
import kotlinx.coroutines.launch

class KusCsatChatViewModel(
    private val csat: KusSatisfaction,
    private val chatProvider: KusChatProvider
) : ViewModel() {

    private val _feedbackSubmittedEvent = MutableLiveData<KusEvent<KusResult<KusSatisfaction>>>()
    val feedbackSubmittedEvent: LiveData<KusEvent<KusResult<KusSatisfaction>>> = _feedbackSubmittedEvent
    /**
     * The map keeps insertion order, so the list shown and the answers submitted both follow the
     * form's question order.
     */
    private val questionMap = linkedMapOf<String, KusUICsatQuestionTemplate>()

    /**
     * The liveData builder runs populateCsat on the main thread when the list is first observed,
     * which is also when the map is filled. Handlers called before that find no entries.
     */
    val questions = liveData { emit(populateCsat()) }
    private val _submitDisabled = MutableLiveData(true)
    val submitDisabled: LiveData<Boolean> = _submitDisabled

    private fun populateCsat(): List<KusUICsatQuestionTemplate> {
        val csatQuestions =
            csat.form?.questions ?: ArrayList<KusCsatQuestionTemplate>()
        val answers = csat.response?.answers ?: ArrayList<KusCsatAnswer>()
        csatQuestions.forEach { question ->
            val uiModel = question.asUIModel(answers.firstOrNull { answer -> answer.id == question.id })
            if (uiModel != null) questionMap[question.id] = uiModel
        }
        updateSubmitButton()
        return questionMap.values.toList()
    }

    private fun updateSubmitButton() {
        // Submit is disabled exactly when at least one mandatory question in the map is unanswered.
        _submitDisabled.value = questionMap.values.any { question ->
            question.isMandatory()
        }
    }

    fun onCheckboxSelected(id: String, value: String, selected: Boolean) {
        KusLog.kusLogDebug("Csat checkbox selection $id & $value $selected")
        // The id must name an existing checkbox entry; a missing id or any other entry type fails
        // the cast.
        val csatCheckbox = (questionMap[id] as KusUICsatCheckboxTemplate)
        val selections = csatCheckbox.selections?.toMutableList() ?: mutableListOf()
        // Selecting adds the value to the end, and deselecting removes the first match.
        if (selected) selections.add(value)
        else selections.remove(value)
        questionMap[id] = csatCheckbox.copy(selections = selections)

        updateSubmitButton()
    }

    fun onRadioSelected(id: String, value: String) {
        KusLog.kusLogDebug("Csat radio selection $id & $value")
        val csatCheckbox = (questionMap[id] as KusUICsatRadioTemplate)
        questionMap[id] = csatCheckbox.copy(value = value)

        updateSubmitButton()
    }

    fun onTextChanged(id: String, value: String) {
        KusLog.kusLogDebug("Csat text selection $id & $value")
        val csatCheckbox = (questionMap[id] as KusUICsatTextTemplate)
        questionMap[id] = csatCheckbox.copy(value = value)

        updateSubmitButton()
    }

    fun submitFeedback() {
        viewModelScope.launch {
            val result = chatProvider.submitSatisfactionForm(
                conversationSatisfactionId = csat.id,
                response = KusSatisfactionNetworkPostBody(
                    questionMap.values.map { question -> question.convertToAnswer() }
                ),
                conversationId = csat.conversationId ?: ""
            )
            // The result is wrapped in KusEvent so observers can treat the submission result as a
            // one-time event.
            _feedbackSubmittedEvent.value = KusEvent(result)
        }
    }
}
