/*
 * Navigates the host MainActivity to the missing-items screen on any item click; the activity
 * passed in must be a MainActivity, otherwise the cast throws.
 */
package com.dravirel.module.ui.model

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.MainActivity
import app.homeblock.ItemClickListener

class ServicesModelDisplayMissingItemsClosure(val activity: FragmentActivity) : ItemClickListener<Any> {

    override fun click(item: Any) {
        activity.let {
            (activity as MainActivity).navController.navigateToMissingItems()
        }
    }
}
