/*
 * Shows a single, non-cancelable "could not connect" popup at a time, using a flag kept in the
 * companion. Each call first refreshes the network state. If a support phone number exists, the
 * popup also offers a confirm button that shares through ShareIntentHelper.
 */
package com.dravirel.module.ui.utils

import android.content.Context
import android.view.View
import app.dialog.NokAlertDialog
import com.ixvarel.R
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities

class Utils {
    companion object {
        /**
         * Set when the popup opens and cleared only by its dismiss action below.
         */
        private var isConnectivityPopupShown = false
        fun showConnectivityPopup(context: Context) {
            // This runs before the guard, so the network state is refreshed even when the popup is
            // suppressed.
            Utilities.refreshNetworkState()
            // Only one connectivity popup at a time
            if (isConnectivityPopupShown) {
                return
            }
            isConnectivityPopupShown = true
            // The dialog is attached to the model's current activity, while its strings come from
            // the passed context.
            val alert = NokAlertDialog(ServicesModel.instance().currentActivity, 2)
            alert.setTitle(context.getString(R.string.could_not_connect))
            alert.setMessage(context.getString(R.string.please_check_internet))
            if (!ServicesModel.instance().supportPhoneNumber.isBlank()) {
                alert.setConfirmText(context.getString(R.string.please_check_internet_call_us))
                alert.setConfirmAction { ShareIntentHelper.share(context, null) }
            } else {
                // With no support number the confirm button is hidden, so dismiss is the only
                // action.
                val confirmButton = alert.confirmButton
                confirmButton?.visibility = View.GONE
            }
            alert.setCancelText(context.getString(R.string.dismiss))
            alert.setCancelAction {
                alert.dismissDialog()
                // Clearing the flag here lets a later call show the popup again.
                isConnectivityPopupShown = false
            }
            // The dialog cannot be cancelled, so the visible dismiss button is the way to close it
            // and clear the flag.
            alert.setCancelable2(false)
            alert.setCancelVisible(true)
            alert.show2()
        }
    }
}
