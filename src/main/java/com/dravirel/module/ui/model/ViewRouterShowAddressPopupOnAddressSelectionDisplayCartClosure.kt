/*
 * Dialog callback that ignores the dialog it receives and tells the router to update to the
 * captured address, then reports that address to the confirm callback.
 */
package com.dravirel.module.ui.model

import androidx.fragment.app.FragmentActivity
import app.dialog.NokAlertDialog
import com.dravirel.module.pojos.AddressObject

internal class ViewRouterShowAddressPopupOnAddressSelectionDisplayCartClosure(
    private val router: ViewRouter,
    private val context: FragmentActivity,
    private val item: AddressObject,
    private val onConfirm: ((AddressObject?) -> Unit)?,
    private val isCheckout: Boolean
) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        router.updateAddress(context, item)

        // The address is updated in every case, but the callback runs only when it exists and this
        // is not checkout.
        if (onConfirm!=null && !isCheckout)
            onConfirm.invoke(item)
    }
}
