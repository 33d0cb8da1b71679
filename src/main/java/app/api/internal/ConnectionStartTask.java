/*
 * Starts connecting every API client in a map after checking availability, running as a task of a
 * ConnectingState. The unavailable list collects clients that need Google Play services and are
 * not optional; the available list takes the rest. If the availability checks leave a nonzero
 * code, a ConnectionFailureTask is queued and nothing connects. Otherwise the sign-in client
 * connects first when sign-in applies. Then each client either connects with its ClientRecord
 * callback or gets a NoApiAvailableTask when its Play services check fails.
 */
package app.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import app.connect.ApiClient;
import app.connect.ConnectionCoordinator;

public final class ConnectionStartTask extends ConnectionTask {
    public final ConnectingState helper;
    private final Map<Api.Client, ClientRecord> clients;

    @Override
    @GuardedBy("mLock")
    public final void perform() {
        ConnectionCoordinator coordinator =
                new ConnectionCoordinator(ConnectingState.getAvailability(helper));
        ArrayList unavailable = new ArrayList();
        ArrayList available = new ArrayList();

        // The value -1 survives only if the chosen list is empty; with an empty map, the failure
        // path runs with code -1.
        int failureCode = -1;
        for (Api.Client client : clients.keySet()) {
            if (client.requiresGooglePlayServices() &&
                    !ClientRecord.isOptional(clients.get(client))) {
                unavailable.add(client);
            } else {
                available.add(client);
            }
        }

        if (unavailable.isEmpty()) {
            // Stop at the first client that is available.
            int size = available.size();
            int i = 0;
            while (i < size) {
                Api.Client client = (Api.Client) available.get(i);
                failureCode = coordinator.getClientAvailability(ConnectingState.getContext(helper), client);
                if (failureCode == 0) {
                    break;
                }
                ++i;
            }
        } else {
            // Stop at the first required client that is not available.
            int size = unavailable.size();
            int i = 0;
            while (i < size) {
                Api.Client client = (Api.Client) unavailable.get(i);
                failureCode = coordinator.getClientAvailability(ConnectingState.getContext(helper), client);
                // Every listed client must return 0; the first nonzero code becomes the failure
                // code, for example 2 from the second of three.
                if (failureCode != 0) {
                    break;
                }
                ++i;
            }
        }

        // The failure is queued on the host rather than applied directly, and the return skips
        // both sign-in and all client connects.
        if (failureCode != 0) {
            ConnectionResult result = new ConnectionResult(failureCode, null, null);
            ConnectingState.getHost(helper).enqueue(new ConnectionFailureTask(
                    this,
                    helper,
                    result));
            return;
        }

        // The sign-in client connects before the API clients, and only when the state asks for
        // sign-in and has such a client.
        if (ConnectingState.shouldSignIn(helper) && ConnectingState.getSignInClient(helper) != null) {
            ConnectingState.getSignInClient(helper).connect();
        }

        for (Api.Client client : clients.keySet()) {
            ApiClient.ConnectionCallbacks2 callback = clients.get(client);
            // Each Play-services client is checked again, so on the path with no unavailable
            // clients one that checks nonzero gets a NoApiAvailableTask instead of being
            // connected.
            if (client.requiresGooglePlayServices() &&
                    coordinator.getClientAvailability(ConnectingState.getContext(helper), client) != 0) {
                ConnectingState.getHost(helper).enqueue(new NoApiAvailableTask(
                        helper,
                        callback));
            } else {
                client.connect(callback);
            }
        }
    }

    public ConnectionStartTask(ConnectingState helper, Map clients) {
        super(helper);
        this.helper = helper;
        this.clients = clients;
    }
}
