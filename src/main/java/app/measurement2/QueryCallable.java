/*
 * Callable that makes sure the owner's engine is ready, then runs a storage query with the stored
 * origin, name and filter, returning whatever the storage returns.
 */
package app.measurement2;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final MeasurementEventService owner;
    public final String origin;
    public final String name;
    public final String filter;
    
    public QueryCallable(MeasurementEventService owner, String origin, String name, String filter) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.filter = filter;
    }

    @Override
    public final Object call() throws Exception {
        MeasurementEventService service = this.owner;
        // Readiness is ensured on every call, before the storage is touched; the engine is then
        // fetched again for the query.
        MeasurementEventService.getEngine(service).ensureReady();
        return MeasurementEventService.getEngine(this.owner).getStorage().query(this.origin, this.name, this.filter);
    }
}
