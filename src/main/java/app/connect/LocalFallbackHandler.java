/*
 * Handles the outcome of a connection step for an ApiClient; on success it records RESULT_SUCCESS
 * and returns true.
 */
package app.connect;

import com.google.android.gms.common.ConnectionResult;

public final class LocalFallbackHandler extends ResultHandler {

    public final ApiClient client;

    public LocalFallbackHandler(final ApiClient client, final int sessionId) {
        super(client, sessionId, null);
        this.client = client;
    }

    @Override
    public final boolean handleSuccess() {
        client.resultRecorder.setResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onFailure(final ConnectionResult connectionResult) {
        // When local fallback is enabled and permitted, the client moves to state 16 and the
        // failure is neither recorded nor reported; otherwise the result is stored before
        // onConnectionFailed runs.
        if (client.enableLocalFallback() && ApiClient.canFallBack(client)) {
            ApiClient.setState(client, 16);
        } else {
            client.resultRecorder.setResult(connectionResult);
            client.onConnectionFailed(connectionResult);
        }
    }
}
