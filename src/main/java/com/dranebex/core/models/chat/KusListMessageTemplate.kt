package com.dranebex.core.models.chat

import nm.h_2

/**
 * The template type passed to KusMessageTemplate is fixed to LIST for every instance.
 */
@h_2(generateAdapter = true)
internal data class KusListMessageTemplate(
    val body: String,
    val actions: List<KusKObjectAction>
) : KusMessageTemplate(KusMessageTemplateType.LIST.value) {
    /**
     * Returns the actions list typed as Any, as the base declares.
     */
    override fun getMessageActions(): Any = actions

    override fun getMessageBody(): String = body

}
