/*
 * Holds an assistant's identity fields and its messages, and turns those messages into
 * initial-message records that copy each message's template parts and metadata.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusAssistant constructor(
        var id: String = "",
        var rawJson: String? = null,
        val name: String?,
        val publicName: String?,
        val avatarUrl: String?,
        @Transient
        var dialog: String = "",
        @Transient
        var node: String = "",
        var messages: List<KusChatMessage> = emptyList(),
) {
    //get initial messages
    fun getInitialMessages(): List<KusAssistantInitialMessage> {
        // Maps one record per message, in order. A message without a template gives null template
        // fields rather than being dropped, and an empty list gives an empty result.
        return messages.map { message ->
            KusAssistantInitialMessage(
                meta = KusAssistantInitTemplate(
                    template = KusAssistantInitTemplateType(
                        id = message.template?.id,
                        templateType = message.template?.templateType,
                        body = message.template?.messageBody,
                        actions = message.template?.messageActions,
                    )
                ),
                direction = message.direction,
                directionType = message.directionType,
                importedAt = message.importedAt,
                lang = message.lang,
                trackingId = message.trackingId
            )
        }.toList()
    }
}
