package com.dranebex.core.models.chat

import nm.g_2
import nm.h_2

/**
 * The status of the CSAT.
 */
@h_2(generateAdapter = false)
enum class KusCsatStatus {
    /**
     * Each constant is read from and written as the lower-case wire name shown.
     */
    @g_2(name = "offered")
    OFFERED,
    @g_2(name = "rated")
    RATED,
    @g_2(name = "commented")
    COMMENTED,
    @g_2(name = "scheduled")
    SCHEDULED,

    @g_2(name = "unresponded")
    UNRESPONDED,
    /**
     * The wire spelling "canceled" differs from the constant name CANCELLED.
     */
    @g_2(name = "canceled")
    CANCELLED,
}
