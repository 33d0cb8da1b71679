package app.ui.listeners;

import android.view.View;

import app.dialog.BaseDialog;

/** A dialog's default cancel button: it closes the dialog. */
public final class CancelClickListener implements View.OnClickListener {
    public final BaseDialog<?> dialog;
    public final int actionId;

    public CancelClickListener(BaseDialog<?> dialog, int actionId) {
        this.dialog = dialog;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissDialog();
    }
}
