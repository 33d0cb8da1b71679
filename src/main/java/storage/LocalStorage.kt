/*
 * Opens the private "dravirel_preferences" file and writes single values to it, choosing the typed
 * setter from the value's runtime type.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.dravirel.module.ui.model.ServicesModel

/** The app's plain settings file, "dravirel_preferences". */
object LocalStorage {
    const val FILE = "dravirel_preferences"

    fun getPref(context: Context): SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Uses the application context, so callers need no context of their own.
     */
    fun isExistKey(key: String): Boolean = getPref(ServicesModel.instance().appContext).contains(key)

    fun putPreferences(context: Context, key: String, value: Any?) {
        val editor = getPref(context).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // Null removes the key; a type without a branch writes nothing.
            null -> editor.remove(key)
        }
        editor.apply()
    }
}
