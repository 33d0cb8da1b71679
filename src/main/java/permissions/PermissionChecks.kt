package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True while the app does not hold the permission. */
fun isPermissionDenied(permission: String, activity: Activity): Boolean =
    ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED

/** True when the app holds the permission. */
fun isPermissionGranted(permission: String, activity: Activity): Boolean = !isPermissionDenied(permission, activity)
