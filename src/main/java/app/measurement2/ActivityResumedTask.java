/*
 * Runnable that handles an activity resume on the worker thread: it logs the time, restarts
 * session timing, cancels the inactivity callback that ActivityPausedTask posted, clears the
 * stored session flag, and passes the resume on to the scroll helper.
 */
package app.measurement2;

import java.util.Objects;

public final class ActivityResumedTask implements Runnable {

    public final MeasurementHandlerBase activity;

    public final long timestamp;

    public ActivityResumedTask(MeasurementHandlerBase activity, long timestamp) {
        this.activity = activity;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MeasurementHandlerBase activity = this.activity;
        long timestamp = this.timestamp;
        activity.checkWorkerThread();
        activity.ensureHandler();
        activity.context.getLogger().getVerboseLogger().log("Activity resumed, time", timestamp);
        // Timing restarts when tracking is on or the stored session flag is still set. Both
        // resumedAt and activeSince are reset to the resume timestamp.
        if (activity.context.getConfig().isTracking() || activity.context.getPrefs().sessionFlag.get()) {
            HandlerHelperB sessionTracking = activity.alarmHelper;
            sessionTracking.lock.checkWorkerThread();
            sessionTracking.timer.start();
            sessionTracking.resumedAt = timestamp;
            sessionTracking.activeSince = timestamp;
        }
        HandlerHelperC inactivityCheck = activity.taskHelper;
        inactivityCheck.owner.checkWorkerThread();
        // A null task means no inactivity callback was created, so removeCallbacks is skipped.
        if (inactivityCheck.task != null) {
            MeasurementHandlerBase.getHandler(inactivityCheck.owner).removeCallbacks(inactivityCheck.task);
        }
        // The flag is cleared only after the callback is cancelled. The next resume then restarts
        // timing only if tracking is on or the flag has been set again.
        inactivityCheck.owner.context.getPrefs().sessionFlag.set(false);
        HandlerHelperA scroll = activity.scheduler;
        scroll.owner.checkWorkerThread();
        // onResume runs only while collection is enabled, with the current wall-clock time and
        // false.
        if (scroll.owner.context.isCollectionEnabled()) {
            Objects.requireNonNull(scroll.owner.context.getClock());
            scroll.onResume(System.currentTimeMillis(), false);
        }
    }
}
