/*
 * Lists channel kinds, each paired with a lowercase hyphenated string in value; no Moshi
 * annotation refers to that string.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusChannelType(val value: String) {
    CONVERSATION("conversation"),
    SHARED_CONVERSATION("shared-conversation"),
    META_CONVERSATION("meta-conversation"),
    META_CUSTOMER("meta-customer"),
    PUSH_NOTIFICATION("push-notification")
}
