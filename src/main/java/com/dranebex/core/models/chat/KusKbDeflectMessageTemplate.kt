/*
 * Holds a deflection message template whose articles are @Transient and default to empty.
 * messageBody and messageActions return body and actions.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.models.kb.KusKbArticle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusKbDeflectMessageTemplate(
    val body: String,
    val actions: List<KusMessageAction>,
    @Transient
    var articles: List<KusKbArticle> = emptyList(),
    val followupText: String,
) : KusMessageTemplate(KusMessageTemplateType.DEFLECTION.value) {
    override val messageBody: String get() = body

    override val messageActions: Any get() = actions
}
