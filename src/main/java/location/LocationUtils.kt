package location

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** Location checks: a point inside a delivery area's polygon, a permission not granted. */
object LocationUtils {
    @JvmStatic
    fun containsLocation(point: LatLng, polygon: List<LatLng>): Boolean = PolyUtil.containsLocation(point, polygon, true)

    @JvmStatic
    fun isPermissionDenied(permission: String, activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
}
