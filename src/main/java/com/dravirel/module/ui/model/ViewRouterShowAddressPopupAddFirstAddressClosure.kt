/*
 * Dialog callback that ignores the dialog it receives and starts address creation on the captured
 * activity, forwarding its stored pickup, set-as-current and service slug values.
 */
package com.dravirel.module.ui.model

import androidx.fragment.app.FragmentActivity
import app.dialog.NokAlertDialog
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.utils.Utilities

internal class ViewRouterShowAddressPopupAddFirstAddressClosure(
    private val context: FragmentActivity,
    private val isPickup: Boolean,
    private val setAsCurrent: Boolean,
    private val serviceSlug: String
) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        // The context must be a MyAppCompatActivity, or this cast throws ClassCastException.
        Utilities.createAddress(context as MyAppCompatActivity, false, isPickup, setAsCurrent, serviceSlug, false)
    }
}
