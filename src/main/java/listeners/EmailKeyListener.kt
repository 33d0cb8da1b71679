package listeners

import android.view.KeyEvent
import android.view.View
import com.dravirel.module.presentation.setting.SettingsFragment

/** Saves the e-mail field when the user leaves it with the back key. */
class EmailKeyListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.saveEmail()
        }
        return false
    }
}
