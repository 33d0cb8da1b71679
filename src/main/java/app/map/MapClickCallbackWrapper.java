package app.map;

import app.mapinternal.MapClickCallbackStub;

/**
 * Holds a MapClickCallback for use as a remote click stub.
 */
public final class MapClickCallbackWrapper extends MapClickCallbackStub {
    public final MapDelegate.MapClickCallback callback;

    public MapClickCallbackWrapper(MapDelegate.MapClickCallback mapClickCallback) {
        this.callback = mapClickCallback;
    }
}
