package localization

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvarel.R
import preferences.AppPreferences
import java.util.Locale

/** Applies the app's language, and copies preference files. */
object LocaleHelper {

    /**
     * Makes the given language the app's locale (the device's when empty): the default locale and
     * ServicesModel's locale and defaultLocale. Resources already made are left as they are (a
     * Resources changed in place stays cached under its old configuration); each new screen takes
     * the saved language in MyAppCompatActivity.attachBaseContext.
     */
    @JvmStatic
    fun setLanguage(context: Context, language: String) {
        val locale = if (language.isEmpty()) Locale.getDefault() else Locale(language)
        Locale.setDefault(locale)
        val model = ServicesModel.instance()
        model.locale = locale
        model.defaultLocale = locale
    }

    @JvmStatic
    fun setLocale(activity: Activity, language: String) = setLanguage(activity, language)

    /** Applies the saved language again. */
    @JvmStatic
    fun updateLocale(context: Context) {
        setLanguage(context, AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key))
    }

    /** The app's languages: the backend's list, else the bundled one. */
    /** The locale the app shows: the language the user saved, else the device's. */
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val saved = AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key)
        return if (saved.isEmpty()) Locale.getDefault() else Locale(saved)
    }

    @JvmStatic
    fun getLanguages(context: Context): List<String> =
        ServicesModel.instance().languages.ifEmpty { context.resources.getStringArray(R.array.languages).toList() }

    /** The language tag of the app's locale. */
    @JvmStatic
    fun getLanguageTag(context: Context): String = ServicesModel.instance().defaultLocale.toLanguageTag()

    /** Copies every entry of one preference file into another. */
    @JvmStatic
    fun copyTo(from: SharedPreferences, to: SharedPreferences) {
        val editor = to.edit()
        for ((key, value) in from.all) {
            when (value) {
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        editor.apply()
    }

    @JvmStatic
    fun clearAll(preferences: SharedPreferences) {
        preferences.edit().clear().apply()
    }
}
