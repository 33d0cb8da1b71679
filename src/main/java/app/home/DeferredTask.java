package app.home;

import com.dravirel.module.utils.Utilities;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.ml.ModelManager;

import d9.IntegrityChecker;

import hb.GateKeeperManager;

import mb.CrashShield;

import v8.ExecutorHolder;

import w8.EventQueue;
import w8.EventsLoggerImpl;

/**
 * A single Runnable type whose mode selects the work. Any mode other than 0 or 1 runs the model
 * and integrity setup.
 */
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
                EventQueue eventQueue = EventQueue.INSTANCE;
                if (!CrashShield.isCrashing(EventQueue.class)) {
                    try {
                        // The scheduled flush has now fired, so the handle is cleared to let a new
                        // flush be scheduled.
                        EventQueue.scheduledFlush = null;
                        // With explicit-only flushing the timer flushes nothing.
                        if (EventsLoggerImpl.companion.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            EventQueue.flush(FlushReason.TIMER);
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(e, EventQueue.class);
                        return;
                    }
                } else {
                    return;
                }
            default:
                ModelManager modelManager = ModelManager.INSTANCE;
                if (!CrashShield.isCrashing(ModelManager.class)) {
                    try {
                        // Each nested component has its own crash guard, so a failure disables
                        // only that component.
                        if (!CrashShield.isCrashing(IntegrityChecker.class)) {
                            try {
                                IntegrityChecker.enabled = true;
                                GateKeeperManager gateKeeperManager = GateKeeperManager.INSTANCE;
                                ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                                // Sampling follows the gatekeeper value and defaults to false when
                                // the value is unknown.
                                IntegrityChecker.sampleEnabled = GateKeeperManager.getGateKeeperForKey("FBSDKFeatureIntegritySample", ExecutorHolder.getAppId(), false);
                                return;
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(e, IntegrityChecker.class);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(e, ModelManager.class);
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
