/*
 * Runnable that handles an activity pause on the worker thread: it logs the pause time, posts a
 * new InactivityRunnable to run two seconds later, and restarts the alarm helper's timer when
 * tracking is configured.
 */
package app.measurement2;

import java.util.Objects;

public final class ActivityPausedTask implements Runnable {

    public final MeasurementHandlerBase activity;

    public final long timestamp;

    public ActivityPausedTask(MeasurementHandlerBase activity, long timestamp) {
        this.activity = activity;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MeasurementHandlerBase activity = this.activity;
        long timestamp = this.timestamp;
        activity.checkWorkerThread();
        activity.ensureHandler();
        activity.context.getLogger().getVerboseLogger().log("Activity paused, time", timestamp);
        HandlerHelperC inactivityCheck = activity.taskHelper;
        Objects.requireNonNull(inactivityCheck.owner.context.getClock());
        // The InactivityRunnable gets both this scheduling time and the pause timestamp. The clock
        // lookup above only has to be non-null.
        long currentTimeMillis = System.currentTimeMillis();
        inactivityCheck.task = new InactivityRunnable(inactivityCheck, currentTimeMillis, timestamp);
        // ActivityResumedTask removes inactivityCheck.task, so a resume within these 2000 ms
        // cancels the callback.
        MeasurementHandlerBase.getHandler(inactivityCheck.owner).postDelayed(inactivityCheck.task, 2000L);
        if (activity.context.getConfig().isTracking()) {
            activity.alarmHelper.timer.start();
        }
    }
}
