/*
 * Deferred task that logs a screen view on the owning tracker, moving from a previous screen to a
 * current one at the timestamp captured when the task was built.
 */
package app.measurement2;

import android.os.Bundle;

public final class ScreenViewRunnable implements Runnable {
    public final Bundle extras;
    public final ConditionalProperty previousScreen;
    public final ScreenTracker owner;
    public final ConditionalProperty currentScreen;
    public final long timestamp;

    public ScreenViewRunnable(ScreenTracker owner, Bundle extras, ConditionalProperty previousScreen, ConditionalProperty currentScreen, long timestamp) {
        this.owner = owner;
        this.extras = extras;
        this.previousScreen = previousScreen;
        this.currentScreen = currentScreen;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Screen name and class are stripped from the caller's own extras Bundle, mutating it,
        // before the remaining entries become screen_view event parameters.
        extras.remove("screen_name");
        extras.remove("screen_class");
        owner.logScreenView(previousScreen, currentScreen, timestamp, true, owner.service.getUtils().buildEventParams(null, "screen_view", extras, null, false));
    }
}
