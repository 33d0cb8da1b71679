package keylisteners

import android.view.KeyEvent
import android.view.View
import com.dravirel.module.activities.AddCreditCardActivity

/** Deleting right after the "/" of an expiry date ("05/") removes the month's last digit with it. */
class ExpiryKeyListener(private val activity: AddCreditCardActivity) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        val field = activity.binding.expiryField
        val text = field.text.toString()
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && text.endsWith("/")) {
            val shorter = text.dropLast(2)
            field.setText(shorter)
            field.setSelection(shorter.length)
            return true
        }
        return false
    }
}
