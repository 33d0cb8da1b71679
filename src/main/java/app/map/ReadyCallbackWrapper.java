/*
 * Stores a ReadyCallback in a public final field on a subclass of the camera-idle listener stub.
 */
package app.map;

import maps.internal.OnCameraIdleListenerStub;

public final class ReadyCallbackWrapper extends OnCameraIdleListenerStub {
    public final MapDelegate.ReadyCallback callback;

    public ReadyCallbackWrapper(MapDelegate.ReadyCallback readyCallback) {
        this.callback = readyCallback;
    }
}
