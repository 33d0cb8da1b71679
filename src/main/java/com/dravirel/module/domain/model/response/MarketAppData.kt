/*
 * Pairs optional market settings with an optional operations list, both defaulting to null.
 */
package com.dravirel.module.domain.model.response

data class MarketAppData(
    val marketAppSettings: MarketAppSettings? = null,
    val operations: List<OperationResponse>? = null
)
