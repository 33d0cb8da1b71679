package pick_drop

import android.view.View
import com.dravirel.module.presentation.pick_drop.PickDropFragment

/** Checks the trip and opens its details sheet. */
class ConfirmButtonClickListener(private val fragment: PickDropFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.validateAndConfirm()
}
