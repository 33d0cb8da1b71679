package androidx.activity

import com.dravirel.module.utils.preference.PreferencesEnums
import preferences.AppPreferences
import android.content.Context
import com.dravirel.module.pojos.LanguageOption
import localization.LocaleHelper
import java.util.Locale

/** The market (country) the user chose on the splash, as the app's preferences keep it. */
object SettingsHelper {
    /** The chosen market's name; blank until the user chose one. */
    @JvmStatic
    fun getSavedMarketKey(): String = AppPreferences.getString(PreferencesEnums.OPERATION_FLAG.key)

    /** The uid of the market to ask the settings for. */
    @JvmStatic
    fun getSavedMarketCode(): String = AppPreferences.getString(PreferencesEnums.OPERATION_UID.key)

    /** The languages the app offers, as the language picker lists them. */
    @JvmStatic
    fun getLanguageItems(context: Context): List<LanguageOption> =
        LocaleHelper.getLanguages(context).map { LanguageOption(Locale(it)) }
}
