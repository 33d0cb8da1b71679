/*
 * Reacts to a profile click using the selector fixed at construction; the clicked view itself is
 * ignored.
 */
package app.profile.ui

import android.view.View
import com.ixvarel.R
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.ui.model.ViewRouter

class ProfileClickListener(private val fragment: ProfileFragment, private val selector: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> fragment.navController.navigate(R.id.action_profileFragment_to_notifyMeItemsFragment, null, null)
            else -> {
                // Every selector other than 0 shows a snackbar, with the app name formatted into
                // the wallet info text.
                ViewRouter.instance.showSnack(fragment.activity, String.format(fragment.getString(R.string.wallet_info_popup), fragment.getString(
                    R.string.app_name)))
            }
        }
    }
}
