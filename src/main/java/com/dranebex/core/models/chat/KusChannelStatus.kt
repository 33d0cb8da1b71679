package com.dranebex.core.models.chat

import nm.g_2
import nm.h_2

/**
 * No generated adapter; Moshi maps the enum by the names given on each constant.
 */
@h_2(generateAdapter = false)
enum class KusChannelStatus {
    /**
     * Serialized as the lowercase string "active", not as the constant name.
     */
    @g_2(name = "active") ACTIVE
}
