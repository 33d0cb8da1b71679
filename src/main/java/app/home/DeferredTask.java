/*
 * Runs one of three deferred jobs chosen by the mode passed to the constructor, with a shared
 * instance for each. Mode 0 runs Utilities.runDeferred, mode 1 flushes the Facebook app-event
 * queue, and any other mode enables the integrity manager. The Facebook jobs are wrapped in
 * crash-shield checks, so a class flagged as crashing is skipped and a thrown error is reported to
 * the shield instead of propagating.
 */
package app.home;

import com.dravirel.module.utils.Utilities;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.ml.ModelManager;

import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.integrity.IntegrityManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class DeferredTask implements Runnable {

    public static final DeferredTask UTILITIES_TASK = new DeferredTask(0);
    public static final DeferredTask FLUSH_TASK = new DeferredTask(1);
    public static final DeferredTask MODEL_INIT_TASK = new DeferredTask(2);
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Utilities.runDeferred();
                return;
            case 1:
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        // Under the EXPLICIT_ONLY flush behaviour events are flushed only on
                        // request, so the timer flush is skipped.
                        if (AppEventsLoggerImpl.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            AppEventQueue.flush(FlushReason.TIMER);
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, AppEventQueue.class);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // MODEL_INIT_TASK reaches here with mode 2. The outer check and catch are on
                // ModelManager while the inner ones cover IntegrityManager, so an error from
                // enable is charged to IntegrityManager.
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(IntegrityManager.class)) {
                            try {
                                // Enables integrity checks, sampling as the gatekeeper says.
                                IntegrityManager.enable();
                                return;
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, IntegrityManager.class);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, ModelManager.class);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    public DeferredTask(int mode) {
        this.mode = mode;
    }
}
