/*
 * No-argument callback that starts address creation on the captured activity, forwarding its
 * stored pickup, set-as-current and service slug values; the activity must be a
 * MyAppCompatActivity.
 */
package com.dravirel.module.ui.model

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.utils.Utilities

internal class ViewRouterShowAddressPopupCreateDravirelClosure(
    private val context: FragmentActivity,
    private val isPickup: Boolean,
    private val setAsCurrent: Boolean,
    private val serviceSlug: String
) : () -> Unit {
    override fun invoke() {
        Utilities.createAddress(context as MyAppCompatActivity, false, isPickup, setAsCurrent, serviceSlug, false)
    }

}
