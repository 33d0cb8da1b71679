/*
 * Debounced confirm handler that passes the dialog to its callback before dismissing it, so the
 * callback can read the dialog's views while it is still open.
 */
package app.dialog;

import android.view.View;

import app.homeblock.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class OnConfirmClickListener extends DebouncedClickListener {
    public final Function1 onResult;
    public final NokAlertDialog dialog;

    public OnConfirmClickListener(Function1 function1, NokAlertDialog nokAlertDialog) {
        this.onResult = function1;
        this.dialog = nokAlertDialog;
    }

    @Override
    public final void onSafeClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        onResult.invoke(dialog);
        // Not reached if the callback throws, so the dialog stays open.
        dialog.dismissDialog();
    }
}
