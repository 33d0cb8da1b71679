/*
 * Presents a cancel-order popup with a reason field. Its cancel button dismisses the dialog, while
 * its confirm button has no listener, so callers such as CancelReasonClickListener can attach one.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ixvarel.R;

import app.homeblock.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderDialog extends BaseDialog<CancelOrderDialog> {
    public EditText reasonField;
    public View confirmButton;

    /**
     * Receives the reason text from CancelReasonClickListener, which passes only non-empty text.
     */
    public interface ReasonListener {
        void onReasonEntered(String str);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cancel_order_popup;
    }

    public CancelOrderDialog(FragmentActivity activity) {
        super(activity);
        reasonField = (EditText) findView(R.id.reasonText);
        confirmButton = findView(R.id.confirmButton);
        findView(R.id.cancelButton).setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onSafeClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                CancelOrderDialog.this.dismissDialog();
            }
        });
    }
}
