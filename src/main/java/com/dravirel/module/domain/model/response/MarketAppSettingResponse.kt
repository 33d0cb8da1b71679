/*
 * Holds an optional message, description, market app data and last-update time.
 */
package com.dravirel.module.domain.model.response

data class MarketAppSettingResponse(
    @JvmField var message: String? = null,
    var description: String? = null,
    var data: MarketAppData? = null,

    var lastUpdated: Long? = null
)
