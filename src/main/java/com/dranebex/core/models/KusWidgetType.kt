package com.dranebex.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The SDK could be configured to render specific part(s) of the SDK
 */
@JsonClass(generateAdapter = false)
public enum class KusWidgetType {

    /**
     * Launch the KB articles & chat integrated SDK.
     */
    @Json(name = "chat-kb")
    CHAT_KB,

    /**
     * Launch the chat only SDK.
     */
    @Json(name = "chat")
    CHAT_ONLY,

    /**
     * Launch the KB articles only SDK.
     */
    @Json(name = "kb")
    KB_ONLY,

    /**
     * Use the default setting.
     */
    DEFAULT,

    /**
     * Show a specific KB article.
     */
    KB_ARTICLE_ONLY;
}
