/*
 * Onboarding request data; only appName is required, and locale is read from ServicesModel at
 * construction.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.ui.model.ServicesModel

data class GetOnBoardingParam(
    val appName: String,
    val appIdentifier: String? = null,
    val operationUid: String? = null,
    val locale: String = ServicesModel.instance().defaultLocale.language,
)
