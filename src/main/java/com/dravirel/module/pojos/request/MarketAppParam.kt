/*
 * Request parameters whose app name and identifier default to the ServicesModel instance's values
 * at construction.
 */
package com.dravirel.module.pojos.request

import com.dravirel.module.ui.model.ServicesModel

data class MarketAppParam(
    val locality: Locality? = Locality(),
    val appName: String = ServicesModel.instance().appName,
    val appIdentifier: String? = ServicesModel.instance().appIdentifier,
    val isLazy: Boolean? = false,
    val storeId:String? = null
)
