package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

/**
 * Message template of the MLL type, made of a body and a tree of actions
 */
@JsonClass(generateAdapter = true)
internal data class KusMLLMessageTemplate(
    val body: String,
    val actions: KusMLLTree
) : KusMessageTemplate(KusMessageTemplateType.MLL.value) {
    override val messageBody get() = body
    /**
     * Exposed as Any, so callers need to cast it to KusMLLTree.
     */
    override val messageActions: Any get() = actions
}
