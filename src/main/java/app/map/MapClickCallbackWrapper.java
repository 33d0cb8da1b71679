/*
 * Stores a MapClickCallback in a public final field on a subclass of the camera-move-started
 * listener stub.
 */
package app.map;

import maps.internal.OnCameraMoveStartedListenerStub;

public final class MapClickCallbackWrapper extends OnCameraMoveStartedListenerStub {
    public final MapDelegate.MapClickCallback callback;

    public MapClickCallbackWrapper(MapDelegate.MapClickCallback mapClickCallback) {
        this.callback = mapClickCallback;
    }
}
