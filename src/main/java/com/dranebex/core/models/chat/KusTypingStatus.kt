/*
 * Typing events keyed by hyphenated JSON names. TYPING_UNKNOWN has no @Json name and is
 * KusTypingIndicator's default status.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusTypingStatus {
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
