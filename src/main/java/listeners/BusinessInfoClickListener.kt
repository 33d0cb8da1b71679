package listeners

import android.view.View
import androidx.core.os.bundleOf
import com.dravirel.module.presentation.setting.SettingsFragment
import com.ixvarel.R

/** The settings' business information cell: opens the business form to edit, not to sign up. */
class BusinessInfoClickListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.navController.navigate(R.id.business_graph, bundleOf("isSignUp" to false))
    }
}
