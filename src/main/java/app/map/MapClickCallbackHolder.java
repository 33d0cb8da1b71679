/*
 * Wraps a MapReadyCallback in the internal map-ready stub so it can be passed to the remote map.
 */
package app.map;

import maps.internal.MapReadyCallbackStub;

public final class MapClickCallbackHolder extends MapReadyCallbackStub {
    public final MapReadyCallback callback;

    public MapClickCallbackHolder(MapReadyCallback mapReadyCallback) {
        this.callback = mapReadyCallback;
    }
}
