package location

import android.location.Location
import com.google.android.gms.tasks.Task

/** Gives the task that delivers the device's last known location. */
interface LocationProvider {
    suspend fun lastLocation(): Task<Location>
}
