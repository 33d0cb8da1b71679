/*
 * Shows an alert whose layout holds company-name and VAT inputs pre-filled from the shared
 * services model, with the confirm button wired to an AlertDialogClickListener built from the
 * given action.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ixvarel.R;
import com.dravirel.module.libs.alertdialog.AlertDialogClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BillingInfoDialog extends NokAlertDialog {
    public EditText companyNameField;
    public EditText vatField;

    public BillingInfoDialog(FragmentActivity activity, Function0<Unit> action) {
        super(activity, 1);
        companyNameField = findView(R.id.companyNameField);
        vatField = findView(R.id.vatField);
        // servicesModel is already set here, because NokAlertDialog's field initializer runs
        // before this constructor body.
        companyNameField.setText(servicesModel.getBillingName());
        vatField.setText(servicesModel.getBillingVat());
        View cl = confirmButton;
        if (cl != null)
            cl.setOnClickListener(new AlertDialogClickListener(this, action, 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.nok_billing_info;
    }
}
