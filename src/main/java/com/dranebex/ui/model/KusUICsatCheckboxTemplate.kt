/*
 * Models a checkbox survey question and converts its current selections into an answer.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusCsatAnswer
import com.dranebex.core.models.chat.KusCsatQuestionTemplateType

internal data class KusUICsatCheckboxTemplate(
    val id: String,
    val prompt: String,
    val isRequired: Boolean,
    val enumeration: List<String>,
    val selections: List<String>?
) : KusUICsatQuestionTemplate(
    type = KusCsatQuestionTemplateType.CHECKBOX
) {
    /**
     * True only when the question is required and selections is null or empty.
     */
    override fun isMandatory(): Boolean =
        isRequired &&
            selections.isNullOrEmpty()

    /**
     * Null selections become an empty list.
     */
    override fun convertToAnswer(): KusCsatAnswer = KusCsatAnswer(
        id = id,
        prompt = prompt,
        selections = selections ?: listOf()
    )
}
