package app.map;

import app.mapinternal.MapLoadCallbackStub;

/**
 * Holds a MapLoadCallback for use as a remote stub.
 */
public final class CancelableCallbackHolder extends MapLoadCallbackStub {
    public final MapDelegate.MapLoadCallback callback;

    public CancelableCallbackHolder(MapDelegate.MapLoadCallback mapLoadCallback) {
        this.callback = mapLoadCallback;
    }
}
