/*
 * Handles a tap on a time-slot entry in three cases. A closed slot shows its own message through
 * the view router, or a generic closed-day text when it has none. An open slot tapped at the root
 * day list changes the title and leaves the root level. It then replaces the adapter's items with
 * that slot's child slots. Any other open slot is sent back as the result.
 */
package timepicker;

import com.ixvarel.R;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Objects;

public final class TimeSlotCallback implements TimeSlotAdapter.OnSlotSelectedListener {
    public final TimePickerFragment fragment;

    public TimeSlotCallback(TimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSlotSelected(TimeSlot callback) {
        TimePickerFragment fragment = this.fragment;
        TimePickerFragment.Companion companion = TimePickerFragment.Companion;
        Objects.requireNonNull(fragment);
        boolean isOpen = callback.open;
        boolean noMessage = false;
        // A null or empty message both count as missing; for example, "" falls back to the
        // closed-day string.
        if (!isOpen) {
            String errorMessage = callback.message;
            if (errorMessage == null || errorMessage.length() == 0) {
                noMessage = true;
            }

            if (noMessage) {
                String closedText = fragment.getString(R.string.closed_on_that_day);
                Utilities.showMessage(closedText);
            } else {
                ViewRouter router = fragment.getViewRouter();
                String message = callback.message;
                Intrinsics.checkNotNull(message);
                router.error(fragment.requireActivity(), message);
            }
        } else if (fragment.isAtRootDayList()) {
            String title = fragment.getString(R.string.what_time);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.what_time)");
            fragment.showTitle(title);
            // Cleared before the list swap, so the next tap on a child slot takes the result
            // branch below.
            fragment.setAtRootDayList(false);
            TimeSlotAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // Items are cleared even when the slot has no child list, which leaves an empty
                // list after the refresh.
                adapter.items.clear();
                ArrayList<TimeSlot> slots = callback.slots;
                if (slots != null) {
                    adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.items.addAll(slots);
                }

                adapter = fragment.adapter;
                if (adapter != null) {
                    // One full refresh covers both the clear and the add.
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            boolean hasDate;
            if (callback.date != null) {
                hasDate = true;
            } else {
                hasDate = false;
            }

            // The slot itself is the result; hasDate only reports whether its date field is set.
            fragment.sendDateSelectionResult(callback, hasDate);
        }
    }
}
