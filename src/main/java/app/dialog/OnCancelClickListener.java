package app.dialog;

import android.view.View;

import app.homeblock.DebouncedClickListener;
import f2.Intrinsics;
import ip.Function1;

/**
 * Runs the callback with the dialog, then dismisses it, debounced against repeated taps.
 */
public final class OnCancelClickListener extends DebouncedClickListener {
    public final Function1 onResult;
    public final NokAlertDialog dialog;

    public OnCancelClickListener(Function1 function1, NokAlertDialog nokAlertDialog) {
        this.onResult = function1;
        this.dialog = nokAlertDialog;
    }

    @Override
    public final void onSafeClick(View view) {
        Intrinsics.j(view, "v");
        // An exception from the callback skips the dismiss.
        onResult.invoke(dialog);
        dialog.dismissDialog();
    }
}
