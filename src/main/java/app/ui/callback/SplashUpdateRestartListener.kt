package app.ui.callback

import android.view.View
import com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.dravirel.module.presentation.cart.BasketFragment
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.presentation.setting.SettingsFragment
import com.dravirel.module.ui.model.ViewRouter
import com.ixvarel.R

/** The splash's "restart" action once an update is downloaded (Play installs it and restarts the app); action 0 leaves the email-sent screen, action 5 is the home screen's active order banner, action 9 the settings' delete-account cell. */
class SplashUpdateRestartListener(private val fragment: Any, private val requestCode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (requestCode == 0) {
            // The email-sent screen's cancel leaves the email sign-in for the login screen.
            (fragment as EmailSuccessFragment).navController.popBackStack(R.id.loginFragment, false)
            return
        }
        if (requestCode == 3) {
            // The empty basket's "add items" button goes back to the store.
            (fragment as BasketFragment).navigateBack()
            return
        }
        if (requestCode == 9) {
            SettingsFragment.showDeleteAccountConfirm(fragment as SettingsFragment)
            return
        }
        if (requestCode == 5) {
            // The home screen's active order banner opens the first active order.
            val home = fragment as HomeFragment
            home.cachedItems?.firstOrNull()?.let { ViewRouter.getInstance().openOrderDetails(home.requireActivity(), it.orderUid) }
            return
        }
        (fragment as SplashFragment).appUpdateManager.completeUpdate()
    }
}
