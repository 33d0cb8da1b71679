package app.map;

import app.mapinternal.ReadyCallbackStub;

/**
 * Holds a ReadyCallback for use as a remote stub.
 */
public final class ReadyCallbackWrapper extends ReadyCallbackStub {
    public final MapDelegate.ReadyCallback callback;

    public ReadyCallbackWrapper(MapDelegate.ReadyCallback readyCallback) {
        this.callback = readyCallback;
    }
}
