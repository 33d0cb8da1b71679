package com.dranebex.core.models.chat

import json.Json
import json.JsonClass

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
