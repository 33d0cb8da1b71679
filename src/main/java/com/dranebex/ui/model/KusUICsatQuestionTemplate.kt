/*
 * Turns each server question template into its shown form, prefilled from an earlier answer, and
 * back into an answer with convertToAnswer. asUIModel matches each of the three template types to
 * its own model. It keeps id, prompt and requirement, and takes the earlier answer's selections or
 * answer as the value.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusCsatAnswer
import com.dranebex.core.models.chat.KusCsatCheckboxTemplate
import com.dranebex.core.models.chat.KusCsatQuestionTemplate
import com.dranebex.core.models.chat.KusCsatQuestionTemplateType
import com.dranebex.core.models.chat.KusCsatRadioTemplate
import com.dranebex.core.models.chat.KusCsatTextTemplate

/** A follow-up question of the satisfaction form, with the customer's answer so far. */
abstract class KusUICsatQuestionTemplate(val type: KusCsatQuestionTemplateType) {
    /** True while a required question has no answer. */
    abstract fun isMandatory(): Boolean
    /**
     * The answer keeps the question's id and prompt; an unanswered question gives a null answer.
     */
    abstract fun convertToAnswer(): KusCsatAnswer
}

internal data class KusUICsatRadioTemplate(
    val id: String,
    val prompt: String,
    val isRequired: Boolean,
    val enumeration: List<String>,
    val value: String?
) : KusUICsatQuestionTemplate(KusCsatQuestionTemplateType.RADIO) {
    /**
     * A required radio question stays mandatory until a value is picked.
     */
    override fun isMandatory(): Boolean = isRequired && value.isNullOrBlank()
    override fun convertToAnswer() = KusCsatAnswer(id = id, prompt = prompt, answer = value)
}

internal data class KusUICsatTextTemplate(
    val id: String,
    val prompt: String,
    val isRequired: Boolean,
    val value: String?
) : KusUICsatQuestionTemplate(KusCsatQuestionTemplateType.TEXT) {
    /**
     * Blank counts as unanswered, so only whitespace typed into a required question keeps it
     * mandatory.
     */
    override fun isMandatory(): Boolean = isRequired && value.isNullOrBlank()
    override fun convertToAnswer() = KusCsatAnswer(id = id, prompt = prompt, answer = value)
}

/** The question as shown, prefilled with an earlier answer. */
internal fun KusCsatQuestionTemplate.asUIModel(answer: KusCsatAnswer?): KusUICsatQuestionTemplate? = when (this) {
    is KusCsatCheckboxTemplate -> KusUICsatCheckboxTemplate(id, prompt, isRequired, enumeration, answer?.selections)
    is KusCsatRadioTemplate -> KusUICsatRadioTemplate(id, prompt, isRequired, enumeration, answer?.answer)
    is KusCsatTextTemplate -> KusUICsatTextTemplate(id, prompt, isRequired, answer?.answer)
}
