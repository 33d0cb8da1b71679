package app.ui.callback

import android.view.View
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.dravirel.module.presentation.cart.BasketFragment
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.presentation.setting.SettingsFragment
import com.dravirel.module.ui.model.ViewRouter

/** The splash's "restart" action once an update is downloaded (Play installs it and restarts the app); action 5 is the home screen's active order banner, action 9 the settings' delete-account cell. */
class SplashUpdateRestartListener(private val fragment: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 3) {
            // The empty basket's "add items" button goes back to the store.
            (fragment as BasketFragment).navigateBack()
            return
        }
        if (action == 9) {
            SettingsFragment.showDeleteAccountConfirm(fragment as SettingsFragment)
            return
        }
        if (action == 5) {
            // The home screen's active order banner opens the first active order.
            val home = fragment as HomeFragment
            home.cachedItems?.firstOrNull()?.let { ViewRouter.getInstance().openOrderDetails(home.requireActivity(), it.orderUid) }
            return
        }
        (fragment as SplashFragment).appUpdateManager.completeUpdate()
    }
}
