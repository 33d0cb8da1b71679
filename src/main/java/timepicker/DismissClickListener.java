/*
 * Stateless dialog click listener that dismisses the clicked dialog whatever button was pressed;
 * one shared instance serves every dialog.
 */
package timepicker;

import android.content.DialogInterface;

import com.dravirel.module.presentation.time_picker.TimePickerFragment;

import kotlin.jvm.internal.Intrinsics;


public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TimePickerFragment.Companion companion = TimePickerFragment.Companion;
        // A null dialog fails this check before any dismissal.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
