/*
 * When the dialog is shown, a task is posted to the current thread's Handler. It passes the stored
 * dialog, rather than the DialogInterface argument, to feedback.DialogShowListener.INSTANCE, after
 * the show callback has finished.
 */
package app.address.events;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {

  public final Dialog dialog;

  public DialogShowListener(Dialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    Dialog shownDialog = this.dialog;
    Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
    new Handler().post(() -> feedback.DialogShowListener.INSTANCE.onShow(shownDialog));
  }
}
