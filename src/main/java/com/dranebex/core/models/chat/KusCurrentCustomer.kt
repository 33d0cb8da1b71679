package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonClass

/** This represents the current end-user customer. */
@JsonClass(generateAdapter = true)
data class KusCurrentCustomer(
    var id: String?,
    var rawJson: Any?,

    /** Last known activity date for the customer. */
    @KusOptionalDate val activityAt: Long?,

    /** Date at which the resource was created. */
    @KusOptionalDate val createdAt: Long?,

    /** Last known message date for the customer. */
    @KusOptionalDate var lastMessageAt: Long?,

    /** Last known message date seen by the customer. */
    @KusOptionalDate var lastMessageSeenAt: Long?,

    /** Last known message sent date for the customer. */
    @KusOptionalDate var lastMessageSentAt: Long?,

    /** Last known outbound message sent date. */
    @KusOptionalDate var lastOutboundMsgSentAt: Long?,

    /** Last seen date by the customer. */
    @KusOptionalDate val lastSeenAt: Long?,

    /** Customer signed up date. */
    @KusOptionalDate val signedUpAt: Long?,

    /** Average of the customer's satisfaction rating. */
    val avgSatisfactionRating: Double?,

    /** Average of the customer's satisfaction score. */
    val avgSatisfactionScore: Double?,

    /** Conversation counts of a customer. */
    val conversationCount: KusConversationCount?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val sentiment: String?,

    /** User ID of the user who created this resource. */
    @Transient var createdBy: String? = null,
    @Transient var lastMessageUnrespondedTo: String? = null,
    @Transient var customAttributes: MutableList<KusCustomAttribute>? = mutableListOf(),
    val company: String?
)
