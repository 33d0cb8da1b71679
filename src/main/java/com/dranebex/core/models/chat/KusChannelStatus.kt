/*
 * Only channel status; Moshi maps ACTIVE to the JSON string "active".
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusChannelStatus {
    @Json(name = "active") ACTIVE
}
