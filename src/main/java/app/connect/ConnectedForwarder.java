package app.connect;

import android.os.Bundle;

import app.api.internal.ConnectionCallbacksTarget;

/**
 * Adapts ApiClient connection callbacks onto a ConnectionCallbacksTarget, passing each call and
 * its argument through unchanged.
 */
public final class ConnectedForwarder implements ApiClient.ConnectionCallbacks {

    public final ConnectionCallbacksTarget delegate;

    public ConnectedForwarder(final ConnectionCallbacksTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        delegate.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        delegate.onConnectionSuspended(cause);
    }
}
