/*
 * Reads and writes the app's own settings, choosing the file by key: the saved-language key goes
 * to the version file, every other key to the plain settings file that LocalStorage opens. Every
 * writer funnels into put, which picks the typed setter from the value's runtime type and saves
 * with apply. Readers fall back to an empty string or false when the key is absent. A call without
 * a context uses the application context from ServicesModel.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import storage.LocalStorage

/**
 * The app's own settings. They live in "dravirel_preferences", except the saved language, which
 * lives with the environment choice in "dravirel_preferences_version" where the start reads it.
 */
object AppPreferences {
    /**
     * Only the saved-language key is routed to this file; it shares the file with the environment
     * choice.
     */
    private const val VERSION_FILE = "dravirel_preferences_version"

    /**
     * These three fields are the same object, exposed to Java callers under each name they use.
     */
    @JvmField
    val instance: AppPreferences = this

    @JvmField
    val prefs: AppPreferences = this

    @JvmField
    val preferences: AppPreferences = this

    private fun context(context: Context? = null): Context = context ?: ServicesModel.instance().appContext

    /**
     * Reads and writes both go through this choice, so a key is always read from the file it was
     * written to.
     */
    private fun file(key: String, context: Context? = null): SharedPreferences =
        if (key == PreferencesEnums.SAVED_LANGUAGE.key) {
            context(context).getSharedPreferences(VERSION_FILE, Context.MODE_PRIVATE)
        } else {
            LocalStorage.getPref(context(context))
        }

    @JvmStatic
    fun contains(key: String): Boolean = file(key).contains(key)

    @JvmStatic
    fun hasPreference(key: String): Boolean = contains(key)

    @JvmStatic
    fun getString(key: String): String = file(key).getString(key, "") ?: ""

    @JvmStatic
    fun getBoolean(key: String): Boolean = file(key).getBoolean(key, false)

    @JvmStatic
    fun put(context: Context?, key: String, value: Any?) {
        val editor = file(key, context).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // Null removes the key. A value of any other type, such as a Double, matches no
            // branch, so nothing is written, though apply still runs.
            null -> editor.remove(key)
        }
        editor.apply()
    }

    @JvmStatic
    fun put(key: String, value: Any?) = put(null, key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun saveString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) = put(context, key, value)

    @JvmStatic
    fun putValue(key: String, value: Any?) = put(key, value)

    @JvmStatic
    fun putPreference(key: String, value: Any?) = put(key, value)

    @JvmStatic
    fun putPreferenceWithContext(context: Context?, key: String, value: Any?) = put(context, key, value)

    @JvmStatic
    fun putBooleanPreference(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun savePreference(key: String, value: Any?) = put(key, value)

    @JvmStatic
    fun savePreferenceWithContext(context: Context?, key: String, value: Any?) = put(context, key, value)

    @JvmStatic
    fun writeBoolean(key: String, value: Boolean) = put(key, value)
}
