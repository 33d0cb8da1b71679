package com.dranebex.core.models.chat

import nm.h_2

/**
 * The dialog and node fields are transient, so they are not serialized and come back as empty
 * strings after a read.
 */
@h_2(generateAdapter = true)
internal data class KusAssistant constructor(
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
        // Builds one initial message per entry in messages, in the same order; null template
        // fields stay null, and an empty list gives an empty result.
        return messages.map { message ->
            KusAssistantInitialMessage(
                template = KusAssistantInitTemplate(
                    templateType = KusAssistantInitTemplateType(
                        id = message.template?.id,
                        templateType = message.template?.templateType,
                        messageBody = message.template?.messageBody,
                        messageActions = message.template?.messageActions,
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
