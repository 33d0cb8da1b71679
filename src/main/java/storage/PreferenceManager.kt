/*
 * Reads and writes the signed-in user's values through the profile preferences that
 * preferences.PreferenceManager opens. When no context is given, it falls back to the application
 * context. Readers return an empty string or false for an absent key. Every writer forwards to
 * putValue with null turned into an empty string. clear wipes the whole file in one edit. The
 * setValue extension writes one typed value into any preferences object and handles null the same
 * way.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.dravirel.module.ui.model.ServicesModel

/**
 * The signed-in user's values (UserKeys, BusinessInfoKeys), kept in the profile preferences that
 * preferences.PreferenceManager opens (encrypted where the device allows).
 */
object PreferenceManager {

    @JvmStatic
    fun getPreferences(context: Context?): SharedPreferences =
        preferences.PreferenceManager.INSTANCE.getPreferences(context ?: ServicesModel.instance().appContext)

    private fun prefs(): SharedPreferences = getPreferences(null)

    @JvmStatic
    fun getString(key: String): String = prefs().getString(key, "") ?: ""

    @JvmStatic
    fun get(key: String): String = getString(key)

    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs().getBoolean(key, false)

    @JvmStatic
    fun put(key: String, value: Any?) = preferences.PreferenceManager.INSTANCE.putValue(null, key, value ?: "")

    @JvmStatic
    fun put(context: Context?, key: String, value: Any?) = preferences.PreferenceManager.INSTANCE.putValue(context, key, value ?: "")

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun save(key: String, value: Any?) = put(key, value)

    @JvmStatic
    fun save(context: Context?, key: String, value: Any?) = put(context, key, value)

    @JvmStatic
    fun saveString(context: Context?, key: String, value: String?) = put(context, key, value)

    /** Removes every saved user value, as on sign-out. */
    @JvmStatic
    fun clear() {
        prefs().edit().clear().apply()
    }
}

/** Writes one value into these preferences, of whichever type it has. */
fun SharedPreferences.setValue(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        // Null is stored as an empty string rather than removed, which is also what getString
        // returns for an absent key.
        null -> editor.putString(key, "")
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
    }
    editor.apply()
}
