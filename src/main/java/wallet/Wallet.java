/*
 * Holds the Wallet API descriptor and its connection options. The static block pairs the shared
 * client builder with a new client key under the name "Wallet.API". The options carry an
 * environment, a theme and an account-required flag, which the client builder passes to the wallet
 * client.
 */
package wallet;

import android.accounts.Account;

import com.google.android.gms.common.api.Api;

import common.Equality;

import java.util.Arrays;

/**
 * Entry point for the Wallet API.
 */
public final class Wallet {
    public static final WalletClientBuilder clientBuilder = new WalletClientBuilder();

    /**
     * Options for connecting to the Wallet API.
     */
    public static final class WalletOptions implements Api.ApiOptions.HasAccountOptions {
        public final boolean accountRequired;
        private final Account account;
        public final int environment;
        public final int theme;

        /**
         * A builder class for {@link WalletOptions}.
         */
        public static final class Builder {
            /**
             * Defaults to 3, the same environment the no-argument constructor sets.
             */
            public int environment = 3;
        }

        /**
         * Only the environment comes from the builder. Theme is always 1 and accountRequired is
         * always true.
         */
        public WalletOptions(Builder builder, WalletClientBuilder clientBuilder) {
            this.environment = builder.environment;
            this.theme = 1;
            this.accountRequired = true;
            this.account = null;
        }

        @Override
        public final Account getAccount() {
            return null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof WalletOptions)) {
                return false;
            }
            WalletOptions walletOptions = (WalletOptions) obj;
            // Compares environment, theme and accountRequired, the same values hashed in hashCode,
            // so options that are equal also hash equally.
            return Equality.equal(this.environment, walletOptions.environment) && Equality.equal(this.theme, walletOptions.theme) && Equality.equal(null, null) && Equality.equal(this.accountRequired, walletOptions.accountRequired);
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{Integer.valueOf(this.environment), Integer.valueOf(this.theme), null, Boolean.valueOf(this.accountRequired)});
        }

        public WalletOptions() {
            this.environment = 3;
            this.theme = 1;
            this.accountRequired = true;
            this.account = null;
        }
    }

    public static final Api<WalletOptions> API;

    static {
        Api.ClientKey abstractBuilder = new Api.ClientKey<>();

        // clientBuilder is already set here, because its field initializer comes before this
        // static block in textual order.
        API = new Api<>("Wallet.API", clientBuilder, abstractBuilder);
    }
}
