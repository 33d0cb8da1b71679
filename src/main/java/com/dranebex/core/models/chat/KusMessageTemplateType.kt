/*
 * Lists the template kinds and the string each one uses as templateType; note that QUICK_REPLY
 * maps to "quick_replies", not "quick_reply".
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusMessageTemplateType(val value: String) {
    TEXT("text"), QUICK_REPLY("quick_replies"), DEFLECTION("deflection"), MLL("mll"), LIST("list")
}
