/*
 * Dialog button action that, when clicked, starts its intent from the given activity for a result
 * with request code 2. A null intent starts nothing, and the base class still dismisses the
 * dialog.
 */
package app.connect;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentAction extends DialogClickAction {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityIntentAction(Intent intent, Activity activity) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void performAction() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
