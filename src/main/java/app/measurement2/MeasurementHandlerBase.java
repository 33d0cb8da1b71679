/*
 * Service component that creates a scheduler, alarm helper and task helper bound to itself,
 * reports itself disabled, and lazily builds a Handler on the main looper. getHandler returns null
 * until ensureHandler has run.
 */
package app.measurement2;

import android.os.Handler;
import android.os.Looper;

import app.measurement.MainLooperHandler;

public final class MeasurementHandlerBase extends MeasurementBaseService {

    private Handler handler;
    public final MeasurementScheduler scheduler;
    public final AlarmHelper alarmHelper;
    public final TaskHelper taskHelper;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final void ensureHandler() {
        checkState();
        // Built only once; later calls reuse the same Handler.
        if (handler == null) {
            handler = new MainLooperHandler(Looper.getMainLooper());
        }
    }

    public MeasurementHandlerBase(MeasurementService service) {
        super(service);
        scheduler = new MeasurementScheduler(this);
        alarmHelper = new AlarmHelper(this);
        taskHelper = new TaskHelper(this);
    }

    public static Handler getHandler(MeasurementHandlerBase util) {
        return util.handler;
    }
}
