/*
 * Runs on the client's looper and turns connection messages into ApiClient state changes and
 * callback runs. Each message carries the connection generation in arg1, and a stale message is
 * dropped after releasing any CallbackProxy it holds. Kinds 4 and 5 report a connection failure
 * (kind 4 first stores arg2 as the result and may move the client to state 3 instead). Kind 3
 * reports a failure with an optional PendingIntent, kind 6 marks suspension, and kinds 1, 2 and 7
 * run their CallbackProxy.
 */
package app.connect;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import app.base.HandlerBase;

public final class ClientHandler extends HandlerBase {

    public final ApiClient client;

    public ClientHandler(ApiClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages from an earlier connection attempt only release their callback.
        if (this.client.generation.get() != message.arg1) {
            // Only kinds 1, 2 and 7 are treated as holding a CallbackProxy in obj.
            if (message.what == 2 || message.what == 1 || message.what == 7) {
                cleanupCallback(message);
            }

            return;
        }

        // While the client is not connecting, these messages are dropped: kinds 1, 5 and 7, and
        // kind 4 unless local fallback is enabled. Their proxy is cancelled and unregistered
        // instead of run.
        if ((message.what == 1 || message.what == 7 || (message.what == 4 && !this.client.enableLocalFallback()) || message.what == 5) && !this.client.isConnecting()) {
            cleanupCallback(message);
            return;
        }

        if (message.what == 4) {
            ApiClient.setLastConnectionResult(this.client, new ConnectionResult(message.arg2, null, null));
            // If shouldRetryConnection holds and isRetryAllowed does not, the client moves to
            // state 3 and no failure is reported.
            if (ApiClient.shouldRetryConnection(this.client) && !ApiClient.isRetryAllowed(this.client)) {
                ApiClient.setState(this.client, 3, null);
                return;
            }
            ConnectionResult c = ApiClient.getLastConnectionResult(this.client) != null ? ApiClient.getLastConnectionResult(this.client) : new ConnectionResult(8, null, null);
            this.client.failureListener.onFailure(c);
            this.client.onConnectionFailed(c);
            return;
        }

        if (message.what == 5) {
            // Uses the stored result, or a new result with code 8 when none was stored.
            ConnectionResult connectionResult = ApiClient.getLastConnectionResult(this.client) != null ? ApiClient.getLastConnectionResult(this.client) : new ConnectionResult(8, null, null);
            this.client.failureListener.onFailure(connectionResult);
            this.client.onConnectionFailed(connectionResult);
            return;
        }

        if (message.what == 3) {
            Object pendingResult = message.obj;
            PendingIntent pendingInt = null;
            if (pendingResult instanceof PendingIntent) {
                pendingInt = (PendingIntent) pendingResult;
            }

            // arg2 is the error code, and obj becomes the resolution only when it is a
            // PendingIntent; otherwise the resolution is null.
            ConnectionResult connectionResult = new ConnectionResult(message.arg2, pendingInt, null);
            this.client.failureListener.onFailure(connectionResult);
            this.client.onConnectionFailed(connectionResult);
            return;
        }

        if (message.what == 6) {
            // State 5 is set before any listener runs, and both listeners get arg2 as the
            // suspension cause.
            ApiClient.setState(this.client, 5, null);
            if (ApiClient.getConnectionCallbacks(this.client) != null) {
                ApiClient.getConnectionCallbacks(this.client).onConnectionSuspended(message.arg2);
            }

            this.client.onConnectionSuspended(message.arg2);
            ApiClient.setRetryState(this.client, 5, 1, null);
            return;
        }

        // For example, a kind 2 message with the current generation that arrives while the client
        // is not connected is cancelled instead of executed. Kinds 1 and 7, and kind 2 while
        // connected, run their proxy, and any other kind is logged as unknown.
        if (message.what != 2 || this.client.isConnected()) {
            if (message.what == 2 || message.what == 1 || message.what == 7) {
                ((CallbackProxy) message.obj).execute();
                return;
            }

            int i = message.what;
            Exception e = new Exception();
            Log.wtf("GmsClient", "Don't know how to handle message: " + i, e);

            return;
        }

        cleanupCallback(message);
    }

    /**
     * cancel runs first, then unregister clears the pending value and removes the proxy from the
     * client's collection.
     */
    public static final void cleanupCallback(Message message) {
        CallbackProxy callbackProxy = (CallbackProxy) message.obj;
        callbackProxy.cancel();
        callbackProxy.unregister();
    }
}
