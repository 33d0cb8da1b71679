/*
 * Plain-text message template: it passes the TEXT type value to KusMessageTemplate and returns
 * body as the message body.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusTextMessageTemplate(
    val body: String
) : KusMessageTemplate(KusMessageTemplateType.TEXT.value) {
    override val messageBody: String get() {
        return body
    }

    override val messageActions: Any? get() {
        // Text message templates don't have actions
        return null
    }
}
