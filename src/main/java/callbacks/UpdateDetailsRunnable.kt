package callbacks

import androidx.fragment.app.DialogFragment

/** Closes the user details sheet once the server has saved the details. */
class UpdateDetailsRunnable(private val sheet: DialogFragment) : Runnable {
    override fun run() {
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
    }
}
