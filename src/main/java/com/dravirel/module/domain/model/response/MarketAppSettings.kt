/*
 * Describes a market app and its settings, with config read from the JSON key
 * marketPlaceAppAttributes; resLanguages keeps the listed order among active non-default languages
 * because sortedByDescending is stable.
 */
package com.dravirel.module.domain.model.response

import com.google.gson.annotations.SerializedName

data class MarketAppSettings(
    val id: String,
    var appName: String,
    var languages: List<Language>,
    var tenantUid: String?,
    var operationUid: String?,
    @SerializedName("marketPlaceAppAttributes")
    var config: MarketAppConfig
) {
    // Values of the active languages, default language first
    val resLanguages get() = languages.filter { it.isActive }.sortedByDescending { it.default }.map { it.value }
}
