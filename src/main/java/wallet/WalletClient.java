/*
 * Binds the Wallet API descriptor and the caller's options to a GoogleApi client that uses default
 * settings.
 */
package wallet;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

/**
 * Google API client for the Wallet API.
 */
public final class WalletClient extends GoogleApi<Wallet.WalletOptions> {
    public WalletClient(Context context, Wallet.WalletOptions walletOptions) {
        super(context, Wallet.API, walletOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
