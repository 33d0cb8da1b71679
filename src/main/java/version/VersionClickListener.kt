package version

import android.view.View
import app.settings.SettingsActionListener
import com.dravirel.module.presentation.setting.SettingsFragment
import com.dravirel.module.utils.Utilities

/**
 * The settings' version label: opens the local backend editor, whose button points the app at the
 * URL entered and restarts it.
 */
class VersionClickListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = fragment.binding
        binding.urlEditBox.setText(Utilities.localUrl ?: "")
        binding.urlLocalLayout.visibility = View.VISIBLE
        binding.updateLocalUrlBtn.setOnClickListener(SettingsActionListener(fragment, 1))
    }
}
