/*
 * List-template message exposing body and actions through the inherited accessors, tagged with the
 * LIST value.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusListMessageTemplate(
    val body: String,
    val actions: List<KusKObjectAction>
) : KusMessageTemplate(KusMessageTemplateType.LIST.value) {
    override val messageActions: Any get() = actions

    override val messageBody: String get() = body

}
