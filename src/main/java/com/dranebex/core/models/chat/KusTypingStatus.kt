package com.dranebex.core.models.chat

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = false)
internal enum class KusTypingStatus {
    @Json(name = "user-typing")
    USER_TYPING_STARTED,

    @Json(name = "user-typing-ended")
    USER_TYPING_ENDED,

    @Json(name = "customer-typing")
    CUST_TYPING_STARTED,

    @Json(name = "customer-typing-ended")
    CUST_TYPING_ENDED,

    TYPING_UNKNOWN
}
