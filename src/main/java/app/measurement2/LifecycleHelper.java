/*
 * ServiceBase subclass whose reset only asserts that it runs on the scheduler's worker thread.
 */
package app.measurement2;

public class LifecycleHelper extends ServiceBase {

    public LifecycleHelper(MeasurementService service) {
        super(service);
    }

    @Override
    public final void reset() {
        service.getScheduler().assertOnWorkerThread();
    }
}
