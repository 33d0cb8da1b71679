/*
 * Deferred alert: when run, it passes the stored title and message to Utilities.showAlert.
 */
package timepicker;

import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

public final class ShowTitledToastRunnable implements Runnable {
    public final String title;
    public final String message;

    public ShowTitledToastRunnable(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        String title = this.title;
        String message = this.message;
        // A null title fails here, before any alert is shown; the message is not checked.
        Intrinsics.checkNotNullParameter(title, "$title");
        Utilities utilities = Utilities.INSTANCE;
        Utilities.showAlert(title, message);
    }
}
