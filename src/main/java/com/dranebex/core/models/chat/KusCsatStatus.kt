/*
 * Lists the CSAT states and, through @Json, the lowercase strings Moshi reads and writes for each.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The status of the CSAT.
 */
@JsonClass(generateAdapter = false)
enum class KusCsatStatus {
    @Json(name = "offered")
    OFFERED,
    @Json(name = "rated")
    RATED,
    @Json(name = "commented")
    COMMENTED,
    @Json(name = "scheduled")
    SCHEDULED,

    @Json(name = "unresponded")
    UNRESPONDED,
    /**
     * The JSON spelling canceled differs from the constant name CANCELLED.
     */
    @Json(name = "canceled")
    CANCELLED,
}
