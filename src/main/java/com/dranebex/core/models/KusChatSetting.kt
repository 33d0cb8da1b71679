package com.dranebex.core.models

import com.dranebex.core.DranebexCore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chat settings of the org (or of one brand), read from the chat_settings attributes.
 */
@JsonClass(generateAdapter = true)
data class KusChatSetting(
    var id: String?,
    val widgetType: KusWidgetType,
    val teamName: String? = null,
    val teamIconUrl: String?,
    val greeting: String?,
    @Json(name = "activeForm") val activeFormId: String?,
    val activeAssistant: String?,
    val enabled: Boolean,
    var kbId: String?,
    var brandId: String?,
    @Json(name = "offhoursDisplay") val availability: KusChatAvailability = KusChatAvailability.KUS_OFFLINE,
    @Json(name = "offhoursImageUrl") val offHoursImageUrl: String?,
    @Json(name = "offhoursMessage") val offHoursMessage: String?,
    val volumeControl: KusVolumeControlSetting?,
    @Json(name = "waitMessage") val defaultWaitMessage: String?,
    val closableChat: Boolean,
    val singleSessionChat: Boolean,
    val noHistory: Boolean,
    val showBrandingIdentifier: Boolean? = true,
    val showTypingIndicatorCustomerWeb: Boolean? = false,
    val showTypingIndicatorWeb: Boolean? = false,
    val sharedPubNubKeySet: PubNubKeySet,
    val orgPubNubKeysets: List<PubNubKeySet>?,
    var assistantRules: List<KusAssistantRule>?,
    var rawJson: Any?
) {
    @JsonClass(generateAdapter = true)
    data class PubNubKeySet(val publishKey: String, val subscribeKey: String)

    /** The brand set in the options wins over the settings' own. */
    fun brandId(): String? = DranebexCore.dranebexOptions?.brandId ?: brandId

    /** The assistant set in the options (or by the assistant rules) wins over the active one. */
    fun assistantId(): String? = DranebexCore.dranebexOptions?.chatAssistantId ?: activeAssistant

    /** Disabled chat is never available; outside business hours the off-hours display applies. */
    internal fun isChatAvailable(schedule: KusSchedule?): KusChatAvailability = when {
        !enabled -> KusChatAvailability.KUS_DISABLED
        schedule == null || schedule.isActiveBusinessHours() -> KusChatAvailability.KUS_ONLINE
        else -> availability
    }

    companion object {
        val requiredProperties = listOf("widgetType", "enabled", "closableChat", "singleSessionChat", "noHistory", "sharedPubNubKeySet")
    }
}
