/*
 * Routes one click handler to ten different actions, chosen by the caseIndex given at
 * construction. onClick casts target to the type that branch expects, so target and caseIndex must
 * match or a ClassCastException is thrown. Branches call into activities, fragments, dialogs and
 * the EventManager and ViewRouter singletons, and keep no state of their own here.
 */
package app.base

import android.content.Context
import android.view.View
import com.ixvarel.R
import com.dravirel.module.MainActivity
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.presentation.address.address_list.MyAddressesFragment
import com.dravirel.module.presentation.address.edit.EditDravirelFragment
import com.dravirel.module.presentation.buisness.BusinessInformationFragment
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.presentation.order.details.OrderDetailsFragment
import com.dravirel.module.presentation.product.ProductFragment
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.EnvironmentType
import com.dravirel.module.utils.PrefEnvironment
import com.dravirel.module.utils.Utilities
import app.dialog.ListPopupDialog

class MenuClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {
  override fun onClick(p0: View) {
    // Any caseIndex outside 0 to 9, negatives included, falls through to the ProfileFragment
    // branch.
    when (caseIndex) {
      // Moves to the next environment (or back to PROD) and stores the choice.
      0 -> (target as MainActivity).let { activity ->
        val environment = if (activity.services.enviroment == EnvironmentType.PROD.value || activity.services.enviroment == EnvironmentType.STAGING.value) {
          // Only PROD and STAGING advance by one to the next numeric value; every other stored
          // value goes back to PROD.
          activity.services.enviroment + 1
        } else {
          EnvironmentType.PROD.value
        }
        activity.services.enviroment = environment
        // Both writes use commit, which saves synchronously, so the flag and the environment
        // number are stored before restartApp runs.
        activity.context.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE).edit().putBoolean(PrefEnvironment.IS_ENVIRONMENT_SET.value, true).commit()
        activity.context.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE).edit().putInt(PrefEnvironment.ENVIRONMENT.value, activity.services.enviroment).commit()
        Utilities.restartApp(activity)
      }
      1 -> {
        val b = target as BannerDto
        if (Utilities.isLoggedIn()) {
          // A logged-in user whose banner has no id gets no action at all, while a logged-out user
          // is always sent to login instead.
          b.id?.let { EventManager.getInstance().showBanner(it) }
        } else {
          EventManager.getInstance().login(false)
        }
      }
      2 -> OrderVoiceAndImageDialog.stopPlayback(target as OrderVoiceAndImageDialog)
      3 -> (target as ListPopupDialog<*>).dismissDialog()
      4 -> (target as MyAddressesFragment).performAction()
      5 -> EditDravirelFragment.onActionClick(target as EditDravirelFragment)
      6 -> {
        val b = target as BusinessInformationFragment
        (b.requireActivity() as AuthActivity).navigateToMain()
      }
      7 -> CheckoutFragment.showBilling(target as CheckoutFragment)
      8 -> OrderDetailsFragment.loadFeedback(target as OrderDetailsFragment)
      9 -> {
        val b = target as ProductFragment
        // Throws if serviceObject is null because of the not-null assertion.
        ViewRouter.getInstance().goToServiceProvider(b.mainActivity(), b.viewModelState.serviceObject!!.slug, sourceCollection = b.viewModelState.sourceCollection)
      }
      else -> (target as ProfileFragment).navController.navigate(R.id.contactUsSheet, null, null)
    }
  }
}
