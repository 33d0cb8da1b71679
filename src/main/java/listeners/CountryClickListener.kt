package listeners

import android.view.View
import app.settings.SettingsEvent
import com.dravirel.module.presentation.setting.SettingsFragment

/** The settings' country cell: loads the countries the market offers, which opens the picker. */
class CountryClickListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onAction(SettingsEvent.RefreshEvent.INSTANCE)
    }
}
