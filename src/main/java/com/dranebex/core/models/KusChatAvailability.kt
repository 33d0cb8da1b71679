/*
 * Lists chat availability states. Three map to lowercase JSON strings, and KUS_DISABLED keeps its
 * constant name.
 */
package com.dranebex.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusChatAvailability {
    @Json(name = "online")
    KUS_ONLINE,
    @Json(name = "offline")
    KUS_OFFLINE,
    @Json(name = "none")
    KUS_HIDDEN,
    KUS_DISABLED
}
