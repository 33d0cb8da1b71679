/*
 * Value holder for an accuracy, a timeout, a list of locations and one location. The fields are
 * final, but the list is stored as given rather than copied.
 */
package app.location;

import android.location.Location;

import java.util.List;

/**
 * Immutable snapshot data.
 */
public class LocationSnapshot {

    public final int accuracy;
    public final int timeout;
    public final List locations;
    public final Location location;

    /**
     * Main constructor
     */
    public LocationSnapshot(
            int accuracy,
            int timeout,
            List locations,
            Location location
    ) {
        this.accuracy = accuracy;
        this.timeout = timeout;
        this.locations = locations;
        this.location = location;
    }
}
