/*
 * Single-method callback that receives one Location per call.
 */
package app.location;

import android.location.Location;

public interface LocationConsumer {
    void onLocation(Location location);
}
