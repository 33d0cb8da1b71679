package app.connect;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;

public abstract class DialogClickAction implements DialogInterface.OnClickListener {

    public abstract void performAction();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            performAction();

        } catch (ActivityNotFoundException e) {
            // The result of this expression is thrown away; a missing activity is swallowed.
            Build.FINGERPRINT.contains("generic");
        } finally {
            // Runs on success and on any exception, so the dialog always closes.
            dialogInterface.dismiss();
        }
    }
}
