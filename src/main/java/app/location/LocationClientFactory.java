/*
 * Supplies the client builder that LocationServices passes into its API object. Each buildClient
 * call creates a new LocationClient from the context, looper, settings and both callback targets.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import app.api.internal.ConnectionCallbacksTarget;
import app.api.internal.ConnectionFailedTarget;
import app.connect.ClientSettings;

import location2.LocationClient;

public final class LocationClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 buildClient(
            final Context context,
            final Looper looper,
            final ClientSettings settings,
            final Object options,
            final ConnectionCallbacksTarget callbacks,
            final ConnectionFailedTarget connectionFailedListener
    ) {
        final com.google.android.gms.common.api.a_2.d_2.c_2 apiOptions = (com.google.android.gms.common.api.a_2.d_2.c_2) options;
        // A new instance is built on every call; nothing is cached here.
        return new LocationClient(context, looper, settings, callbacks, connectionFailedListener);
    }
}
