package pick_drop

import android.view.View
import com.dravirel.module.presentation.pick_drop.PickDropFragment

/** Opens the address choice for the drop-off point. */
class DeliveryDetailsClickListener(private val fragment: PickDropFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.showAddress(false)
}
