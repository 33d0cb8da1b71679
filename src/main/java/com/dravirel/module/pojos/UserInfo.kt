/*
 * Exposes the signed-in user's details as static properties that go to storage on every read, so a
 * value saved later shows up at the next read with no cache to clear. Six of them come from
 * PreferenceManager by UserKeys, the opt-in flag from AppPreferences, the token from Utilities,
 * and the language from the default locale of ServicesModel.
 */
package com.dravirel.module.pojos

import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.dravirel.module.ui.model.ServicesModel
import preferences.AppPreferences
import storage.PreferenceManager

/** The signed-in user, as last saved: each read goes to the saved values. */
object UserInfo {
    @JvmStatic
    val uid: String get() = PreferenceManager.getString(UserKeys.UID.key)

    @JvmStatic
    val name: String get() = PreferenceManager.getString(UserKeys.NAME.key)

    @JvmStatic
    val phone: String get() = PreferenceManager.getString(UserKeys.PHONE.key)

    @JvmStatic
    val email: String get() = PreferenceManager.getString(UserKeys.EMAIL.key)

    @JvmStatic
    val authProvider: String get() = PreferenceManager.getString(UserKeys.AUTH_PROVIDER.key)

    @JvmStatic
    val pushToken: String get() = PreferenceManager.getString(UserKeys.PUSH_TOKEN.key)

    /**
     * The only nullable property of the object.
     */
    @JvmStatic
    val jwtToken: String? get() = Utilities.jwtToken

    @JvmStatic
    val doubleOptIn: Boolean get() = AppPreferences.getBoolean(PreferencesEnums.DOUBLE_OPT_IN.key)

    /** The app's language code. */
    @JvmStatic
    val language: String get() = ServicesModel.instance().defaultLocale.language
}
