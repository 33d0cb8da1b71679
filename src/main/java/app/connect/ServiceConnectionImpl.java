/*
 * Bridges Android service binding to an ApiClient. On connect it stores a service broker for the
 * binder under the client's lock, then starts the connection with its connection id. On disconnect
 * it clears the broker and posts a kind 6 message with that id, which the client handler treats as
 * a suspension.
 */
package app.connect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionImpl implements ServiceConnection {

    public final ApiClient client;
    public final int connectionId;

    public ServiceConnectionImpl(ApiClient client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder sets error state 16 and no connection is started.
        if (iBinder == null) {
            ApiClient.setErrorState(this.client, 16);
            return;
        }
        synchronized (ApiClient.getLock(this.client)) {
            GmsServiceBroker serviceBroker;
            ApiClient apiClient = this.client;
            // A binder from the same process gives the broker directly; any other binder is
            // wrapped in a proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (localInterface != null && (localInterface instanceof GmsServiceBroker)) {
                serviceBroker = (GmsServiceBroker) localInterface;
            } else {
                serviceBroker = new GmsServiceBrokerProxy(iBinder);
            }
            ApiClient.setServiceBroker(apiClient, serviceBroker);
        }
        // Runs after the lock is released, once the broker is stored.
        this.client.startConnection(0, null, this.connectionId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ApiClient.getLock(this.client)) {
            ApiClient.setServiceBroker(this.client, null);
        }

        Handler handler = this.client.handler;
        // arg1 carries the connection id, which the handler compares with the client's generation;
        // arg2 of 1 is passed on as the suspension cause.
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}
