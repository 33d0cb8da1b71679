package com.dravirel.module.feature_authentication.domain.model.request

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums

/**
 * Default operationUid and tenantUid are read from the "dravirel_preferences" file each time a
 * request is built without them; a missing key yields an empty string, never null, even though
 * tenantUid is nullable. provisionUser defaults to true.
 */
data class PhoneVerifyRequest(
    val code: String,
    val phone: String,
    val projectId: String,
    val operationUid: String = ServicesModel
        .instance()
        .appContext
        .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        .getString(PreferencesEnums.OPERATION_UID.key, "")
        .orEmpty(),
    val tenantUid: String? = ServicesModel
        .instance()
        .appContext
        .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        .getString(PreferencesEnums.TENANT_UID.key, "")
        .orEmpty(),
    val provisionUser: Boolean = true
)
