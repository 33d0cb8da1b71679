package app.connect;

import app.api.internal.ConnectionFailedTarget;

import com.google.android.gms.common.ConnectionResult;

/**
 * Adapts ApiClient connection-failure callbacks onto a ConnectionFailedTarget, passing the result
 * through unchanged.
 */
public final class ConnectionFailedForwarder implements ApiClient.ConnectionFailedListener {

    public final ConnectionFailedTarget delegate;

    public ConnectionFailedForwarder(final ConnectionFailedTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult) {
        delegate.onConnectionFailed(connectionResult);
    }
}
