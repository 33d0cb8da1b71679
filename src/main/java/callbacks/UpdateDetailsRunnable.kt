package callbacks

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dravirel.module.ui.model.ViewRouter

/** Closes the user details sheet once the server has saved the details, and tells the screen that asked for them. */
class UpdateDetailsRunnable(private val sheet: DialogFragment) : Runnable {
    override fun run() {
        if (!sheet.isAdded) return
        sheet.parentFragmentManager.setFragmentResult(ViewRouter.USER_DETAILS, Bundle())
        sheet.dismissAllowingStateLoss()
    }
}
