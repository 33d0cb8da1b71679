/*
 * Quick-reply template: body text plus a list of actions, tagged "quick_replies" and exposed
 * through the base accessors.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusQuickReplyMessageTemplate(val body: String, val actions: List<KusMessageAction>) :
    KusMessageTemplate(KusMessageTemplateType.QUICK_REPLY.value) {
    override val messageBody: String
        get() = body
    override val messageActions: Any
        get() = actions
}
