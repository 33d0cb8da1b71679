/*
 * Sealed base for chat message templates; each subtype fixes templateType and exposes its own body
 * and actions.
 */
package com.dranebex.core.models.chat

sealed class KusMessageTemplate(
    val templateType: String,
    @Transient var id: String = ""
) {
    abstract val messageBody: String
    abstract val messageActions: Any?
}
