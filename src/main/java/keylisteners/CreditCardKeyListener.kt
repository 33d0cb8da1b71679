package keylisteners

import android.view.KeyEvent
import android.view.View
import com.dravirel.module.activities.AddCreditCardActivity

/** Deleting right after a group separator of the card number removes the digit before it too. */
class CreditCardKeyListener(private val activity: AddCreditCardActivity, private val kind: Int) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        val field = activity.binding.creditCardField
        val text = field.text.toString()
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && text.endsWith(" ")) {
            val shorter = text.dropLast(2)
            field.setText(shorter)
            field.setSelection(shorter.length)
            return true
        }
        return false
    }
}
