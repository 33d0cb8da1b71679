package app.connect;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Adapts ApiClient connection callbacks onto a ConnectionCallbacks, passing each call and
 * its argument through unchanged.
 */
public final class ConnectedForwarder implements BaseGmsClient.BaseConnectionCallbacks {

    public final ConnectionCallbacks delegate;

    public ConnectedForwarder(final ConnectionCallbacks delegate) {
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
