// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): the served 8.0.2 needs firebase-auth,
// which Maven Central does not serve. A plain sign-in stand-in: it builds the sign-in Intent from the
// chosen providers and settings (SignInActivity answers it), and it tells e-mail sign-in links apart
// through the FirebaseAuth stand-in. Only the members the app calls.
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AuthUI {
    /** Action of the Intent that would start the sign-in flow. */
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";

    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    /** True for an Intent whose data is an e-mail sign-in link. */
    public static boolean canHandleIntent(Intent intent) {
        return intent != null && intent.getData() != null
                && FirebaseAuth.getInstance().isSignInWithEmailLink(intent.getData().toString());
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public final class SignInIntentBuilder {
        private final ArrayList<String> providers = new ArrayList<>();
        private final Bundle providerParams = new Bundle();
        private boolean smartLockEnabled = true;
        private int theme;
        private int logo;
        private String emailLink;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig config : idpConfigs) {
                if (providers.contains(config.providerId)) {
                    throw new IllegalArgumentException("Each provider can only be set once. " + config.providerId
                            + " was set twice.");
                }
                providers.add(config.providerId);
                providerParams.putBundle(config.providerId, config.params);
            }
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            smartLockEnabled = enabled;
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public SignInIntentBuilder setEmailLink(String emailLink) {
            this.emailLink = emailLink;
            return this;
        }

        public Intent build() {
            // With no providers set, this stub leaves the list empty, while FirebaseUI falls back
            // to e-mail sign-in; SignInActivity makes the same choice when the list is missing or
            // empty.
            return new Intent(ACTION_SIGN_IN)
                    .putStringArrayListExtra("providers", providers)
                    .putExtra("providerParams", providerParams)
                    .putExtra("smartLock", smartLockEnabled)
                    .putExtra("theme", theme)
                    .putExtra("logo", logo)
                    .putExtra("emailLink", emailLink);
        }
    }

    /** One sign-in provider with its settings. */
    public static final class IdpConfig {
        final String providerId;
        final Bundle params;

        IdpConfig(String providerId, Bundle params) {
            this.providerId = providerId;
            this.params = params;
        }

        public static class Builder {
            private final String providerId;
            final Bundle params = new Bundle();

            Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId, params);
            }
        }

        public static final class PhoneBuilder extends Builder {
            public PhoneBuilder() {
                super("phone");
            }

            /** Throws for a code that is not a region libphonenumber knows. */
            public PhoneBuilder setDefaultCountryIso(String iso) {
                String region = iso == null ? "" : iso.toUpperCase(Locale.ROOT);
                if (!PhoneNumberUtil.getInstance().getSupportedRegions().contains(region)) {
                    throw new IllegalStateException("Invalid country iso: " + iso);
                }
                params.putString("default_iso", region);
                return this;
            }
        }

        public static final class EmailBuilder extends Builder {
            public EmailBuilder() {
                super("password");
            }

            public EmailBuilder enableEmailLinkSignIn() {
                params.putBoolean("email_link_sign_in", true);
                return this;
            }

            /**
             * Only the URL is kept, while FirebaseUI keeps the whole settings object;
             * SignInActivity builds the settings again from this URL, with in-app handling on and
             * the app's own package.
             */
            public EmailBuilder setActionCodeSettings(ActionCodeSettings settings) {
                params.putString("action_code_url", settings.getUrl());
                return this;
            }

            @Override
            public IdpConfig build() {
                if (params.getBoolean("email_link_sign_in") && !params.containsKey("action_code_url")) {
                    throw new IllegalStateException("You must set ActionCodeSettings if you enable email link sign-in.");
                }
                return super.build();
            }
        }

        public static final class GoogleBuilder extends Builder {
            public GoogleBuilder() {
                super("google.com");
            }
        }

        public static final class FacebookBuilder extends Builder {
            public FacebookBuilder() {
                super("facebook.com");
            }
        }
    }
}
