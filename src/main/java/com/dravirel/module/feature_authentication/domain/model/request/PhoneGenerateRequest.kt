/*
 * Builds a phone request whose operation and tenant IDs default to values read from shared
 * preferences when the object is constructed.
 */
package com.dravirel.module.feature_authentication.domain.model.request

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums

data class PhoneGenerateRequest(
    val phone: String,
    val operationUid: String = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE).getString(PreferencesEnums.OPERATION_UID.key, "") ?: "",
    val tenantUid: String? = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE).getString(PreferencesEnums.TENANT_UID.key, "") ?: "",
)
