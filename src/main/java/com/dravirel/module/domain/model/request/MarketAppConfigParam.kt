/*
 * Market config request; appName and appIdentifier default to ServicesModel values read per
 * instance, operationUid to null.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.pojos.LocalLocale
import com.dravirel.module.ui.model.ServicesModel

data class MarketAppConfigParam(
    val appName: String = ServicesModel.instance().appName,
    val appIdentifier: String? = ServicesModel.instance().appIdentifier,
    val operationUid: String? = null,
) : LocalLocale()
