package com.dranebex.core.models.chat

import json.JsonClass

/**
 * The message body is the body field itself, and the template type is TEXT.
 */
@JsonClass(generateAdapter = true)
internal data class KusTextMessageTemplate(
    val body: String
) : KusMessageTemplate(KusMessageTemplateType.TEXT.value) {
    override fun getMessageBody(): String {
        return body
    }

    override fun getMessageActions(): Any? {
        // Text message templates don't have actions
        return null
    }
}
