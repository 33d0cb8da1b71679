package bootstrap

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime permission checks for the main screen. */
object Bootstrap {
    /** True while the user has not granted the permission yet. */
    @JvmStatic
    fun needsPermission(permission: String, activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
}
