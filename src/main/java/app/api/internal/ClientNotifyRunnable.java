/*
 * Runs on the manager's handler to apply one ConnectionResult to the client looked up by the
 * handler's ApiKey. On success it marks the handler signed in. Clients that require sign-in then
 * wait for sign-in data; the others request the remote service at once with their connectionless
 * scopes. A failed result, or a SecurityException from that request, is forwarded to the
 * ClientHandle.
 */
package app.api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class ClientNotifyRunnable implements Runnable {
    public final ClientCallbackHandler holder;
    public final ConnectionResult result;

    @Override
    public final void run() {
        ClientHandle client = (ClientHandle) holder.manager.clientsByKey.get(
                ClientCallbackHandler.getApiKey(holder));

        // The client may have been removed from the map between posting and running; the result is
        // then ignored.
        if (client == null) {
            return;
        }

        if (result.isSuccess()) {
            ClientCallbackHandler.markSignedIn(holder);
            if (ClientCallbackHandler.getClient(holder).requiresSignIn()) {
                // Returns whether or not the service was requested; if sign-in data has not
                // arrived yet, onSignInSuccess makes the request later.
                ClientCallbackHandler.connectIfSignedIn(holder);
                return;
            }
            try {
                ClientCallbackHandler.getClient(holder).getRemoteService(
                        null, ClientCallbackHandler.getClient(holder).getScopesForConnectionlessNonSignIn());
            } catch (SecurityException e) {
                // The client is disconnected before the failure is reported, and a result with
                // code 10 replaces the successful one.
                ClientCallbackHandler.getClient(holder).disconnect(
                        "Failed to get service from broker.");
                client.onConnectionFailure(new ConnectionResult(10, null, null), null);
            }
        } else {
            client.onConnectionFailure(result, null);
        }
    }

    public ClientNotifyRunnable(ClientCallbackHandler holder, ConnectionResult result) {
        this.holder = holder;
        this.result = result;
    }
}
