/*
 * Reports a rejected delivery time. It hides the progress indicator, clears the picker's delivery
 * time, and reloads closed days to refresh the calendar. It then shows an alert with the given
 * title and message.
 */
package timepicker;

import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;


public final class ShowTimeDialogRunnable implements Runnable {
    public final TimePickerFragment fragment;
    public final String title;
    public final String message;

    public ShowTimeDialogRunnable(TimePickerFragment fragment, String title, String message) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        TimePickerFragment fragment = this.fragment;
        String title = this.title;
        String message = this.message;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(title, "$title");
        Utilities.hideProgress();
        TimePickerFragment.Companion companion = TimePickerFragment.Companion;
        // Done before the alert, so the picker no longer holds a delivery time when the alert
        // appears.
        fragment.clearDeliveryTime();
        fragment.loadClosedDaysAndRefreshCalendar();
        Utilities utilities = Utilities.INSTANCE;
        Utilities.showAlert(title, message);
    }
}
