/*
 * Callable that queries the backend database by app id, origin and name, so the lookup can run off
 * the calling thread and return its result to whoever submits it.
 */
package app.measurement2;

import java.util.concurrent.Callable;

public final class DelayedAppIdTask implements Callable {
    public final String appId;
    public final String name;
    public final String origin;
    public final MeasurementEventService service;

    @Override
    public final Object call() throws Exception {
        MeasurementEventService service = this.service;
        // Readiness is checked before the database is touched.
        MeasurementEventService.getBackend(service).checkReady();
        return MeasurementEventService.getBackend(service).getDatabase().query(appId, origin, name);
    }

    public DelayedAppIdTask(final MeasurementEventService service, final String appId, final String origin, final String name) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }
}
