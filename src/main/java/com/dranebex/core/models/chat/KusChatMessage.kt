/*
 * Holds one chat message as Moshi reads and writes it through KusChatMessageJsonAdapter.
 * Properties marked @Transient are neither read from nor written to JSON by that adapter, so after
 * parsing they hold the defaults given here, and most are var so they can be set afterwards.
 * createdAt and importedAt go through the KusDate and KusOptionalDate qualified adapters.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusDate
import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusChatMessage(

        var id: String = "",

        val trackingId: String? = null,

        val body: String?,

        val direction: KusChatMessageDirection,

        val directionType: String?,

        @KusDate
        val createdAt: Long = 0,

        val truncated: Boolean? = false,

        @KusOptionalDate
        val importedAt: Long? = 0,

        @Transient
        var conversationId: String = "",

        @Transient
        var sentById: String? = null,

        @Transient
        var sentByUser : KusUser? = null,

        @Transient
        val campaignId: String? = "",

        var attachmentIds: MutableList<String>? = null,

        @Transient
        var attachments: MutableList<KusChatAttachment>? = null,

        var rawJson: Any? = null,

        @Transient
        var pubnubTimetoken: Long? = 0,

        var template: KusMessageTemplate?,

        val lang: String?
) {
        /**
         * Names every constructor property by hand in declaration order, so a property added to
         * the class appears here only if it is also added to this string.
         */
        override fun toString(): String {
                return "KusChatMessage(id=$id, trackingId=$trackingId, body=$body, direction=$direction, directionType=$directionType, createdAt=$createdAt, truncated=$truncated, importedAt=$importedAt, conversationId=$conversationId, sentById=$sentById, sentByUser=$sentByUser, campaignId=$campaignId, attachmentIds=$attachmentIds, attachments=$attachments, rawJson=$rawJson, pubnubTimetoken=$pubnubTimetoken, template=$template, lang=$lang)"
        }
}
