/*
 * Builds the common confirm/cancel alert on top of BaseDialog. It finds the confirm and cancel
 * buttons and an image view in the layout, and gives the cancel button a default listener.
 * setConfirmAction and setCancelAction install listeners that run a callback with the dialog and
 * then dismiss it. The mode given at construction can change the buttons at show time: with mode 4
 * the confirm button is hidden and the cancel button shows the dismiss text. Setters skip views
 * the layout lacks and return the dialog for chaining.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvarel.R;
import com.dravirel.module.ui.model.ServicesModel;

import app.ui.listeners.CancelClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class NokAlertDialog extends BaseDialog<NokAlertDialog> {
    public Button confirmButton;
    public TextView cancelButton;
    public ImageView imageView;
    /**
     * Set after BaseDialog's constructor returns but before this class's constructor body runs, so
     * subclasses can read it in their own constructors.
     */
    public ServicesModel servicesModel = ServicesModel.Companion.instance();
    /**
     * Stays -1 with the single-argument constructor, so show2 changes nothing.
     */
    public int mode = -1;

    @Override
    public int getLayoutId() {
        return R.layout.nok_alert_layout;
    }

    public NokAlertDialog(FragmentActivity activity, int mode) {
        super(activity);
        confirmButton = findView(R.id.confirmButton);
        cancelButton = (TextView)findView(R.id.cancelButton);
        imageView = (ImageView) findView(com.ixvarel.R.id.image);
        Intrinsics.checkNotNullParameter(activity, "context");
        View cl = cancelButton;
        // Both constructors attach the same default cancel listener, which closes the dialog;
        // setCancelAction replaces it.
        if (cl != null) cl.setOnClickListener(new CancelClickListener(this, 1));
        this.mode = mode;
    }
    public NokAlertDialog(FragmentActivity activity) {
        super(activity);
        confirmButton = findView(R.id.confirmButton);
        cancelButton = (TextView)findView(R.id.cancelButton);
        imageView = (ImageView) findView(com.ixvarel.R.id.image);
        View cl = cancelButton;
        if (cl != null) cl.setOnClickListener(new CancelClickListener(this, 1));
    }

    @Override
    public Dialog show2() {
        // Checked on every show, so in mode 4 the dismiss string replaces any earlier
        // setCancelText.
        if (4 == mode) {
            View cl = confirmButton;
            if (cl != null) cl.setVisibility(View.GONE);
            setCancelText(getActivity().getString(R.string.dismiss));
        }
        return super.show2();
    }

    public final NokAlertDialog setConfirmText(String str) {
        TextView textView = confirmButton;
        if (textView != null) {
            textView.setText(str);
        }
        return this;
    }

    public final NokAlertDialog setCancelText(String str) {
        TextView textView = cancelButton;
        if (textView != null) {
            textView.setText(str);
        }
        return this;
    }

    public final NokAlertDialog setCancelVisible(boolean visible) {
        View cl = cancelButton;
        if (cl != null) cl.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Replaces the default cancel listener; the callback runs before the dialog is dismissed.
     */
    public final NokAlertDialog setCancelAction(Function1<? super NokAlertDialog, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "onResult");
        View cl = cancelButton;
        if (cl != null) cl.setOnClickListener(new OnCancelClickListener(function1, this));
        return this;
    }

    /**
     * This class leaves the confirm button without a listener until this method or a subclass sets
     * one.
     */
    public final NokAlertDialog setConfirmAction(Function1<? super NokAlertDialog, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "onResult");
        View cl = confirmButton;
        if (cl != null) cl.setOnClickListener(new OnConfirmClickListener(function1, this));
        return this;
    }

}
