/*
 * Process-wide lazily created singleton that holds a root telemetry configuration, with a default
 * constant that is zero and false throughout.
 */
package app.connect;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryHolder {

    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);

    public static RootTelemetryHolder instance;
    public RootTelemetryConfiguration configuration;


    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized RootTelemetryHolder getInstance() {
        if (instance == null) {
            instance = new RootTelemetryHolder();
        }
        return instance;
    }
}
