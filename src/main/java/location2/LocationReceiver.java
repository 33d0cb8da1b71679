package location2;

import android.location.Location;

/**
 * What an ILocationListener stub (app.location.LocationListenerStub) hands each received location
 * to.
 */
public interface LocationReceiver {
    void deliver(Location location);
}
