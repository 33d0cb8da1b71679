/*
 * Item click listener that ignores the clicked object and opens address selection on the captured
 * activity, forwarding its stored pickup, set-as-current, slug and turf flags.
 */
package com.dravirel.module.ui.model

import androidx.fragment.app.FragmentActivity
import app.homeblock.ItemClickListener
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.utils.Utilities

class ViewRouterShowAddressPopupClosure2(
    private val context: FragmentActivity,
    private val isPickup: Boolean,
    private val setAsCurrent: Boolean,
    private val serviceSlug: String,
    private val shouldBeInsideTurf: Boolean
) : ItemClickListener<Any?> {
    override fun click(`object`: Any?) {
        // The context must be a MyAppCompatActivity, or this cast throws ClassCastException.
        Utilities.selectAddress(context as MyAppCompatActivity, false, isPickup, setAsCurrent, serviceSlug, false, shouldBeInsideTurf)
    }

}
