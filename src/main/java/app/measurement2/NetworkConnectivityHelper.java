/*
 * Component that reports through ConnectivityManager whether the device has a connected active
 * network. onInitialize does nothing, and checkInitialized runs before each query.
 */
package app.measurement2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkConnectivityHelper extends LifecycleComponent {

    public NetworkConnectivityHelper(ServiceContext context) {
        super(context);
    }

    @Override
    public final void onInitialize() {}

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getContext().getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        // A missing service, a SecurityException or no active network all count as not connected.
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
                // treated as not connected
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }
}
