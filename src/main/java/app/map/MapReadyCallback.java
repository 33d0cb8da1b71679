/*
 * Receives the MapDelegate once the remote map is ready.
 */
package app.map;

public interface MapReadyCallback {
    void onMapReady(MapDelegate googleMap);
}
