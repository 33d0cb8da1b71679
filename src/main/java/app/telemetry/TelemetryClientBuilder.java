/*
 * Builds a TelemetryClient for the Api framework, passing the context, looper, settings and both
 * callback targets through unchanged.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.api.internal.ConnectionCallbacksTarget;
import app.api.internal.ConnectionFailedTarget;
import app.connect.ApiKey;
import app.connect.ClientSettings;

import com.google.android.gms.common.api.Api;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacksTarget connectionCallbacksTarget, ConnectionFailedTarget connectionFailedTarget) {
        // options must be an ApiKey or null; any other type makes this cast throw
        // ClassCastException.
        return new TelemetryClient(context, looper, clientSettings, (ApiKey) options, connectionCallbacksTarget, connectionFailedTarget);
    }
}
