/*
 * Builds a new Crashlytics logger config on each call: debug builds get "DEBUG" with true, all
 * others "Production" with false.
 */
package app.network;

import app.ui.util.CrashlyticsLogger;

import com.dravirel.module.utils.Utilities;

import di.Provider;

public final class EnvironmentProvider implements Provider {

    public static CrashlyticsLogger createEnvironmentConfig() {
        return Utilities.isDebug()
                ? new CrashlyticsLogger("DEBUG", true)
                : new CrashlyticsLogger("Production", false);
    }
}
