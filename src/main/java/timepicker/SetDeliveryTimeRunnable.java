/*
 * Applies a chosen delivery day to the time picker when run. It first hides the progress
 * indicator. Only when a time slot is already selected does it show the delivery-time row and fill
 * it with the selected delivery-time text. It then copies that text and the event day's date into
 * the selected slot. With no selected slot, only the progress indicator changes.
 */
package timepicker;

import android.view.View;

import com.dravirel.module.databinding.FragmentTimePickerBinding;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

import com.applandeo.materialcalendarview.EventDay;

import org.joda.time.LocalDate;

public final class SetDeliveryTimeRunnable implements Runnable {
    public final TimePickerFragment fragment;
    public final EventDay eventDay;

    public SetDeliveryTimeRunnable(TimePickerFragment fragment, EventDay eventDay) {
        this.fragment = fragment;
        this.eventDay = eventDay;
    }

    @Override
    public final void run() {
        TimePickerFragment fragment = this.fragment;
        EventDay eventDay = this.eventDay;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(eventDay, "$eventDay");
        Utilities.hideProgress();
        if (fragment.selectedTimeSlot != null) {
            FragmentTimePickerBinding binding = fragment.binding;
            // The binding is read and checked twice; a null binding throws rather than silently
            // skipping the update.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.deliveryTimeWrapper.setVisibility(View.VISIBLE);
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.deliveryTime.setText(fragment.selectedDeliveryTime);
            TimeSlot timeSlot = fragment.selectedTimeSlot;
            if (timeSlot != null) {
                timeSlot.label = fragment.selectedDeliveryTime;
            }
            if (timeSlot != null) {
                // The calendar's instant becomes a date-only value in the default time zone, so
                // the time of day is dropped.
                timeSlot.date = new LocalDate(eventDay.getCalendar().getTime());
            }
        }
    }
}
