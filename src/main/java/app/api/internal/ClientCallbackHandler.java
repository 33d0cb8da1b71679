/*
 * Receives connection and sign-in callbacks for one API client, identified by its ApiKey, and
 * routes them to the manager's handler thread and to the ClientHandle registered under that key. A
 * sign-in success stores the account accessor and scopes. The remote service is requested only
 * once both the stored accessor and the signedIn flag are present. Whichever of onSignInSuccess or
 * connectIfSignedIn sees both makes the call. ClientNotifyRunnable reads and flips this state
 * through the static accessors.
 */
package app.api.internal;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

import app.connect.ApiClient;

public final class ClientCallbackHandler
        implements ApiClient.ConnectionCallbacks2, SignInCallbacks {
    private final Api.Client client;
    private final ApiKey<?> apiKey;
    public final ManagerHost manager;
    private IAccountAccessor signInBroker = null;
    private Set<Scope> scopes = null;
    private boolean signedIn = false;

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // The result is not handled here; it is posted to the manager's handler, so
        // ClientNotifyRunnable evaluates it on that thread, success or not.
        manager.handler.post(new ClientNotifyRunnable(this, result));
    }

    public final void notifyFailure(ConnectionResult result) {
        // If the client was removed from the manager's map, the handle is null and the failure is
        // dropped.
        ClientHandle handle = (ClientHandle) manager.clientsByKey.get(apiKey);
        if (handle != null) {
            handle.onSignInFailure(result);
        }
    }

    public final void onSignInSuccess(IAccountAccessor broker, Set<Scope> scopes) {
        if (broker == null || scopes == null) {
            Log.wtf(
                    "GoogleApiManager",
                    "Received null response from onSignInSuccess",
                    new Exception());
            // A ConnectionResult with code 4 is reported in place of the missing accessor or
            // scopes, and nothing is stored.
            notifyFailure(new ConnectionResult(4, null, null));
            return;
        }

        this.signInBroker = broker;
        this.scopes = scopes;
        // If the connection result already arrived, the service is requested now; otherwise
        // connectIfSignedIn makes the call later from the stored fields.
        if (signedIn) {
            client.getRemoteService(broker, scopes);
        }
    }

    public ClientCallbackHandler(ManagerHost manager,
                                 Api.Client client,
                                 ApiKey apiKey) {
        this.manager = manager;
        this.client = client;
        this.apiKey = apiKey;
    }

    public static Api.Client getClient(ClientCallbackHandler handler) {
        return handler.client;
    }

    public static ApiKey getApiKey(ClientCallbackHandler handler) {
        return handler.apiKey;
    }

    public static void markSignedIn(ClientCallbackHandler handler) {
        handler.signedIn = true;
    }

    /**
     * Does nothing until markSignedIn has run and onSignInSuccess has stored a non-null accessor.
     */
    public static void connectIfSignedIn(ClientCallbackHandler handler) {
        if (handler.signedIn) {
            IAccountAccessor broker = handler.signInBroker;
            if (broker != null) {
                handler.client.getRemoteService(broker, handler.scopes);
            }
        }
    }
}
