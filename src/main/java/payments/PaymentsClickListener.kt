package payments

import android.view.View
import com.dravirel.module.presentation.setting.SettingsFragment
import com.ixvarel.R

/** The settings' payments cell: opens the saved payment methods. */
class PaymentsClickListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.navController.navigate(R.id.action_to_myPaymentMethodsFragments)
    }
}
