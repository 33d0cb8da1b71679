package com.dranebex.core.models

import nm.g_2
import nm.h_2

/**
 * The SDK could be configured to render specific part(s) of the SDK
 */
@h_2(generateAdapter = false)
public enum class KusWidgetType {

    /**
     * Launch the KB articles & chat integrated SDK.
     */
    @g_2(name = "chat-kb")
    CHAT_KB,

    /**
     * Launch the chat only SDK.
     */
    @g_2(name = "chat")
    CHAT_ONLY,

    /**
     * Launch the KB articles only SDK.
     */
    @g_2(name = "kb")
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
