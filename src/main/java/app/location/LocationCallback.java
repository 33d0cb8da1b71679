package app.location;

import com.google.android.gms.location.LocationResult;

/**
 * Both callbacks are empty, so subclasses override only the events they need.
 */
public abstract class LocationCallback {

    public void onLocationAvailability() {
    }

    public void onLocationResult(final LocationResult result) {
    }
}
