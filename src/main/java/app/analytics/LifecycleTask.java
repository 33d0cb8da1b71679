/*
 * Three shared Runnables chosen by kind: 0 flushes the global event store and replaces it with an
 * empty one, 1 ticks the timer, and any other notifies every observer listener with true. Each
 * case is wrapped by CrashShield, so a flagged class is skipped and throws are reported rather
 * than propagated.
 */
package app.analytics;

import timing.Timer;

import internal.Observers;

import java.util.Iterator;

import shield.CrashShield;

public final class LifecycleTask implements Runnable {
    public final static LifecycleTask onStartTask = new LifecycleTask(0);
    public final static LifecycleTask onTimerTask = new LifecycleTask(1);
    public final static LifecycleTask onStopTask = new LifecycleTask(2);
    public final int kind;

    public LifecycleTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventFlusher eventFlusher = EventFlusher.instance;
                if (CrashShield.isObjectCrashing(EventFlusher.class)) {
                    return;
                }
                try {
                    FlushUtils.flushStore(EventFlusher.store);
                    // Replacement happens only after a successful flush; if flushStore throws, the
                    // old store stays.
                    EventFlusher.store = new AppEventStore(0);
                    return;
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, EventFlusher.class);
                    return;
                }
            case 1:
                if (CrashShield.isObjectCrashing(Timer.class)) {
                    return;
                }
                try {
                    Timer.instance.tick();
                    return;
                } catch (Throwable th2) {
                    CrashShield.handleThrowable(th2, Timer.class);
                    return;
                }
            default:
                Observers observers = Observers.instance;
                if (CrashShield.isObjectCrashing(Observers.class)) {
                    return;
                }
                try {
                    try {
                        Iterator it = Observers.listeners.iterator();
                        while (it.hasNext()) {
                            ((Observers.Listener) it.next()).update(true);
                        }
                    } finally {
                        // In finally so the pending flag resets even when a listener throws; that
                        // throw then reaches the outer catch.
                        Observers.pending.set(false);
                    }
                } catch (Throwable th3) {
                    CrashShield.handleThrowable(th3, Observers.class);
                }
                return;
        }
    }
}
