/*
 * Routes a dialog click to one of two fragment handlers, chosen by an integer code fixed at
 * construction. The fragment passed in must have the type that code expects, because onClick casts
 * it without checking.
 */
package app.profile.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Fragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Code 0 passes the clicked index to the account sheet's gender handler. Any other code
        // ignores which and calls the time picker's dismiss handler with the dialog.
        switch (this.id) {
            case 0:
                AccountInfoSheet.onGenderSelected((AccountInfoSheet) this.fragment, which);
                return;
            default:
                TimePickerFragment.onDismissDialog((TimePickerFragment) this.fragment, dialog);
                return;
        }
    }

    public DialogClickListener(Fragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }
}
