/*
 * Routes a click to one of two cancel actions by action id, casting the target to the type that
 * action needs.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.BaseDialog;

/** A cancel control: action 0 leaves the email sign-in screen, any other closes its dialog. */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public CancelClickListener(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        if (actionId == 0) {
            // Action 0 needs a fragment hosted by navigation; it leaves the screen by popping the
            // back stack.
            NavHostFragment.findNavController((Fragment) target).popBackStack();
            return;
        }
        ((BaseDialog<?>) target).dismissDialog();
    }
}
