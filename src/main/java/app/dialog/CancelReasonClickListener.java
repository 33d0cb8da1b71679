/*
 * Handles the cancel-order confirm tap: it passes a non-empty reason from the dialog's field to a
 * ReasonListener, or shows the enter-reason hint when the field is empty.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import com.ixvarel.R;
import com.dravirel.module.utils.Utilities;

import app.homeblock.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CancelReasonClickListener extends DebouncedClickListener {
    public final CancelOrderDialog dialog;
    public final CancelOrderDialog.ReasonListener listener;

    public CancelReasonClickListener(CancelOrderDialog cancelOrderDialog, CancelOrderDialog.ReasonListener reasonListener) {
        this.dialog = cancelOrderDialog;
        this.listener = reasonListener;
    }

    @Override
    public final void onSafeClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        EditText editText = dialog.reasonField;
        Intrinsics.checkNotNull(editText);
        boolean isReasonEntered = true;
        // Only empty text counts as missing; no trimming is done, so a reason of two spaces is
        // passed on.
        if (editText.getText().toString().length() <= 0) {
            isReasonEntered = false;
        }
        if (isReasonEntered) {
            CancelOrderDialog.ReasonListener reasonListener = listener;
            EditText dialog = CancelReasonClickListener.this.dialog.reasonField;
            Intrinsics.checkNotNull(dialog);
            // The dialog stays open after the reason is passed on; closing it is left to the
            // listener.
            reasonListener.onReasonEntered(dialog.getText().toString());
            return;
        }
        String reasonString = CancelReasonClickListener.this.dialog.getActivity().getString(R.string.hint_enter_reason);
        Utilities.showMessage(reasonString);
    }
}
