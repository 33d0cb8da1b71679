/*
 * Base for dialog button handlers. A click runs the subclass action, logs a warning instead of
 * throwing when no activity can handle it, and then dismisses the dialog.
 */
package app.connect;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

public abstract class DialogClickAction implements DialogInterface.OnClickListener {

    public abstract void performAction();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            performAction();

        } catch (ActivityNotFoundException e) {
            // The result of this expression is thrown away; a missing activity is logged.
            Build.FINGERPRINT.contains("generic");
            Log.w("DialogClickAction", "No activity found to handle the action", e);
        } finally {
            // Sits in finally, so the dialog closes even when the action throws.
            dialogInterface.dismiss();
        }
    }
}
