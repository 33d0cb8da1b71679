/*
 * Shows the progress layout in a dialog that the back key and outside taps cannot cancel, so code
 * must close it with dismissDialog.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;

import com.ixvarel.R;

public final class ProgressDialog extends BaseDialog<ProgressDialog> {
    @Override
    public int getLayoutId() {
        return R.layout.nok_alert_progress_layout;
    }

    public ProgressDialog(FragmentActivity activity) {
        super(activity);
        setCancelable2(false);
    }
}
