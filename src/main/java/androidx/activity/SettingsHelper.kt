package androidx.activity

import com.dravirel.module.utils.preference.PreferencesEnums
import preferences.AppPreferences

/** The market (country) the user chose on the splash, as the app's preferences keep it. */
object SettingsHelper {
    /** The chosen market's name; blank until the user chose one. */
    @JvmStatic
    fun getSavedMarketKey(): String = AppPreferences.getString(PreferencesEnums.OPERATION_FLAG.key)

    /** The uid of the market to ask the settings for. */
    @JvmStatic
    fun getSavedMarketCode(): String = AppPreferences.getString(PreferencesEnums.OPERATION_UID.key)
}
