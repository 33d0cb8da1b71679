package com.dranebex.core.models.chat

import nm.h_2

/**
 * Each constant keeps its wire string in value, which uses hyphens rather than underscores.
 */
@h_2(generateAdapter = false)
enum class KusChannelType(val value: String) {
    CONVERSATION("conversation"),
    SHARED_CONVERSATION("shared-conversation"),
    META_CONVERSATION("meta-conversation"),
    META_CUSTOMER("meta-customer"),
    PUSH_NOTIFICATION("push-notification")
}
