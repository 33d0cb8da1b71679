/*
 * Models a conversation parsed with Moshi. Fields marked Transient are left out of JSON and keep
 * their defaults after parsing. Annotations map pubnub, deleted and brand to other property names.
 * The helper methods read the nullable timestamp and flag fields.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusConvoPreview
import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusConversation(
    @Transient
    var id: String = "",
    @KusConvoPreview
    var preview: KusConversationPreview? = null,
    val trackingId: String?,
    val responders: List<String>? = null,
    @KusOptionalDate
    var lastMessageAt: Long? = 0,
    @KusOptionalDate
    val createdAt: Long? = 0,
    @KusOptionalDate
    var lockedAt: Long?,
    var lockedByCustomer: Boolean? = null,
    var lockReason: String? = null,
    val satisfaction: KusConversationCsat?,
    @Transient
    var unreadMessageCount: Int = 0,
    @Transient
    var users: Set<KusUser>? = null,
    @Json(name = "pubnub")
    val channelInfo: KusChannelInfo,
    var rawJson: String? = null,
    val isInAssistantMode: Boolean = false,
    @Json(name = "deleted")
    val isDeleted: Boolean? = false,
    @Json(name = "brand")
    var brandId: String?,
    @Transient
    var mergedTo: String? = null
) {

    /**
     * Counts as a draft only when lastMessageAt is exactly 0, its default; null does not count.
     */
    fun isDraftConversation() = lastMessageAt != null && lastMessageAt == 0.toLong()
    /**
     * The Elvis operator binds tighter than >, so this reads (lockedAt ?: 0) > 0, and a null or 0
     * lockedAt means open.
     */
    fun isConversationClosed() = lockedAt ?: 0 > 0
    /**
     * A missing deleted flag counts as not deleted.
     */
    fun isConversationDeleted() = isDeleted ?: false
}
