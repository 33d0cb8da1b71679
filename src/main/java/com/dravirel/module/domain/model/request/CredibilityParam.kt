package com.dravirel.module.domain.model.request

import android.content.Context
import com.dravirel.module.pojos.LocalLocale
import com.google.firebase.FirebaseApp
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import storage.PreferenceManager

/**
 * Defaults are read when each instance is built, so values reflect current preferences and config.
 * The Firebase project id is read on every construction. A missing operation UID
 * becomes an empty string, never null.
 */
data class CredibilityParam(
    val pushToken: String = PreferenceManager.get(UserKeys.PUSH_TOKEN.key),
    val pushTokenProjectId: String? = FirebaseApp.getInstance().options.projectId,
    val appVersionCode: Int = Utilities.appVersionCode(),
    val os: String = "android",
    val operationUid: String = ServicesModel.instance().appContext
        .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        .getString(PreferencesEnums.OPERATION_UID.key, "") ?: "",
) : LocalLocale()
