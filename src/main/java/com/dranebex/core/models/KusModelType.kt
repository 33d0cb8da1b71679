/*
 * Lists the resource kinds a KusModel can carry, and each @Json name is the string expected in the
 * JSON type field. Several constants differ from their wire name: for example, "tracking_identity"
 * maps to IDENTITY and "session_merge" to CONVERSATION_MERGE.
 */
package com.dranebex.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With no adapter generated, Moshi's built-in enum handling reads these names, and a type string
 * outside this list fails to parse.
 */
@JsonClass(generateAdapter = false)
enum class KusModelType {
    @Json(name = "chat_settings")
    CHAT_SETTINGS,
    @Json(name = "schedule")
    SCHEDULE,
    @Json(name = "holiday")
    HOLIDAY,
    @Json(name = "tracking_token")
    TRACKING_TOKEN,
    @Json(name = "chat_session")
    CHAT_SESSION,
    @Json(name = "chat_message")
    CHAT_MESSAGE,
    @Json(name = "attachment")
    ATTACHMENT,
    @Json(name = "user")
    USER,
    @Json(name = "pubnub_auth")
    PUBNUB_AUTH,
    @Json(name = "tracking_identity")
    IDENTITY,
    @Json(name = "category")
    KB_CATEGORY,
    @Json(name = "article")
    KB_ARTICLE,
    @Json(name = "customer")
    CUSTOMER,
    @Json(name = "conversation")
    CONVERSATION,
    @Json(name = "satisfaction")
    SATISFACTION,
    @Json(name = "satisfaction_response")
    SATISFACTION_RESPONSE,
    @Json(name = "template")
    TEMPLATE,
    @Json(name = "assistant")
    ASSISTANT,
    @Json(name = "session_merge")
    CONVERSATION_MERGE,
    @Json(name = "knowledge_base")
    KNOWLEDGE_BASE,
    @Json(name = "article_feedback")
    ARTICLE_FEEDBACK
}
