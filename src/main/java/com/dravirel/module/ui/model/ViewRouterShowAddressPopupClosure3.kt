/*
 * Result listener for the address popup that picks one of two paths from the returned bundle. A
 * true action flag opens address selection with the stored flags; otherwise the chosen address is
 * handed to the router with the confirm callback and checkout flag.
 */
package com.dravirel.module.ui.model

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.utils.Utilities

internal class ViewRouterShowAddressPopupClosure3(
    private val context: FragmentActivity,
    private val isPickup: Boolean,
    private val setAsCurrent: Boolean,
    private val serviceSlug: String,
    private val shouldBeInsideTurf: Boolean,
    private val router: ViewRouter,
    private val onConfirm: (AddressObject?) -> Unit,
    private val isCheckout: Boolean
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // getBoolean defaults to false, so a bundle without this key takes the selection branch.
        val action = bundle.getBoolean("action")
        if (action) {
            Utilities.selectAddress(context as MyAppCompatActivity, false, isPickup, setAsCurrent, serviceSlug, false, shouldBeInsideTurf)
        } else {
            // The bundle must carry an AddressObject under this key; a missing value fails the
            // non-null cast.
            val selectedItem = bundle.getSerializable("selectedItem") as AddressObject
            router.onAddressSelection(setAsCurrent, context, onConfirm, isCheckout, selectedItem)
        }
    }

}
