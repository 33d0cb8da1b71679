/*
 * Logs lifecycle events of a Context that is also a ServiceCallback. Each call uses the logger of
 * the MeasurementService instance fetched for that context. Startup and shutdown log verbose
 * messages. Rebind and unbind log the intent's action, or log an error and stop when the intent is
 * null.
 */
package app.measurement2;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class ServiceLifecycleHelper<T extends Context & ServiceCallback> {
    
    public final T service;

    public ServiceLifecycleHelper(T service) {
        Objects.requireNonNull(service, "null reference");
        this.service = service;
    }

    public final void logStartup() {
        // getInstance is passed null for its other two arguments each time a logger is needed.
        MeasurementService.getInstance(service, null, null).getLogger().getVerboseLogger().log("Local AppMeasurementService is starting up");
    }

    public final void logShutdown() {
        MeasurementService.getInstance(service, null, null).getLogger().getVerboseLogger().log("Local AppMeasurementService is shutting down");
    }

    public final void onRebind(Intent intent) {
        if (intent == null) {
            getLogger().getErrorLogger().log("onRebind called with null intent");
            return;
        }

        final String action = intent.getAction();
        // A null action is logged as given, without any check.
        getLogger().getVerboseLogger().log("onRebind called. action", action);
    }

    public final void onUnbind(Intent intent) {
        if (intent == null) {
            getLogger().getErrorLogger().log("onUnbind called with null intent");
            return;
        }

        String action = intent.getAction();
        getLogger().getVerboseLogger().log("onUnbind called for intent. action", action);
    }

    public final Logger getLogger() {
        return MeasurementService.getInstance(service, null, null).getLogger();
    }
}
