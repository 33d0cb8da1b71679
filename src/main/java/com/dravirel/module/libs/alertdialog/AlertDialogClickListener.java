/*
 * Routes a view click to one of two actions chosen by the mode field. Mode 0 reads the VAT and
 * company-name fields from a billing dialog, sends them through Market's API as a billing-info
 * update, and passes the reply to a closure that holds the dialog and the caller's callback. Any
 * other mode asks a ThrottledPositionClick to act on the adapter position of a home-block view
 * holder. The constructor sets all three fields once, so each instance always performs the same
 * action.
 */
package com.dravirel.module.libs.alertdialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.dravirel.module.api.Market;

import app.dialog.BillingInfoDialog;

import app.homeblock.HomePageBlockAdapter;
import app.homeblock.ThrottledPositionClick;

// One listener class shared by several click handlers; mode picks the handler.
public final class AlertDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object holder;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 expects target to be a BillingInfoDialog and holder its confirm action;
            // passing other types throws ClassCastException here.
            case 0: {
                BillingInfoDialog dialog = (BillingInfoDialog) this.target;
                Function0<Unit> callback = (Function0<Unit>) this.holder;
                Market.Companion.getApi()
                        .updateBillingInfo(new Market.BillingInfoParam(dialog.vatField.getText().toString(),
                                dialog.companyNameField.getText().toString()))
                        .process(new BillingInfoPopupClosure1x1(dialog, callback));
                return;
            }
            // Every mode other than 0 lands here, so an unexpected mode value is treated as a
            // position click; target and holder must then be of these types, or the casts throw
            // ClassCastException.
            default: {
                ThrottledPositionClick click = (ThrottledPositionClick) this.target;
                RecyclerView.ViewHolder viewHolder = (HomePageBlockAdapter.BlockViewHolder) this.holder;
                // If the holder is no longer bound, getBindingAdapterPosition returns
                // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                click.dispatchClickAt(viewHolder.getBindingAdapterPosition());
                return;
            }
        }
    }

    public AlertDialogClickListener(Object target, Object holder, int mode) {
        this.mode = mode;
        this.target = target;
        this.holder = holder;
    }
}
