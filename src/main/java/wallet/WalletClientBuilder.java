/*
 * Creates the concrete wallet client when the API framework builds a connection. It unpacks the
 * options into an environment, a theme and an account flag.
 */
package wallet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ClientSettings;
import walletservice.WalletClientImpl;

public final class WalletClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Null options fall back to the defaults: environment 3, theme 1 and account required
        // true.
        Wallet.WalletOptions walletOptions = obj == null ? new Wallet.WalletOptions() : (Wallet.WalletOptions) obj;
        return new WalletClientImpl(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener, walletOptions.environment, walletOptions.theme, walletOptions.accountRequired);
    }
}
