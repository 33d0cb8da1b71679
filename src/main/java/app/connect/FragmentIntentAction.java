/*
 * Dialog button action that starts its intent for a result from a lifecycle fragment with request
 * code 2, and does nothing when the intent is null. The base class then dismisses the dialog.
 */
package app.connect;

import android.content.Intent;

import app.api.internal.LifecycleFragment;

public final class FragmentIntentAction extends DialogClickAction {
    public final Intent intent;
    public final LifecycleFragment fragment;

    public FragmentIntentAction(Intent intent, LifecycleFragment lifecycleFragment) {
        this.intent = intent;
        this.fragment = lifecycleFragment;
    }

    @Override
    public final void performAction() {
        Intent intent = this.intent;
        if (intent != null) {
            this.fragment.startActivityForResult(intent, 2);
        }
    }
}
