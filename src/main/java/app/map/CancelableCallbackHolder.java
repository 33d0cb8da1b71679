/*
 * Holds a MapLoadCallback in a public final field on a subclass of the internal map-loaded
 * callback stub.
 */
package app.map;

import maps.internal.OnMapLoadedCallbackStub;

public final class CancelableCallbackHolder extends OnMapLoadedCallbackStub {
    public final MapDelegate.MapLoadCallback callback;

    public CancelableCallbackHolder(MapDelegate.MapLoadCallback mapLoadCallback) {
        this.callback = mapLoadCallback;
    }
}
