/*
 * Bridges the two failure-listener interfaces so a listener written for one can be registered
 * where the other is expected; it holds no state beyond the wrapped listener.
 */
package app.connect;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

import com.google.android.gms.common.ConnectionResult;

/**
 * Adapts ApiClient connection-failure callbacks onto a OnConnectionFailedListener, passing the result
 * through unchanged.
 */
public final class ConnectionFailedForwarder implements BaseGmsClient.BaseOnConnectionFailedListener {

    public final OnConnectionFailedListener delegate;

    public ConnectionFailedForwarder(final OnConnectionFailedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult) {
        // The same result object is forwarded, so the delegate sees exactly the failure the client
        // reported.
        delegate.onConnectionFailed(connectionResult);
    }
}
