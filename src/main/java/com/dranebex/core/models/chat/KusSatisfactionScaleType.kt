/*
 * Rating scales named by lowercase JSON strings. UNKNOWN has no @Json name, so it maps only from
 * "UNKNOWN".
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusSatisfactionScaleType {
    @Json(name = "number")
    NUMBER,

    @Json(name = "emoji")
    EMOJI,

    @Json(name = "thumb")
    THUMB,

    UNKNOWN
}
