/*
 * Maps the JSON direction strings "in" and "out" to message senders.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusChatMessageDirection {
    @Json(name = "in")
    CUSTOMER,

    @Json(name = "out")
    AGENT
}
