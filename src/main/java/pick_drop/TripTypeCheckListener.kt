package pick_drop

import android.widget.CompoundButton
import com.dravirel.module.presentation.pick_drop.PickDropFragment
import com.dravirel.module.utils.TripType

/** The trip-type switch: on is a round trip. The matching trip product is priced for the chosen addresses. */
class TripTypeCheckListener(private val fragment: PickDropFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.selectedProduct = fragment.findMenuItemByType(if (isChecked) TripType.ROUND.key else TripType.SINGLE.key)
        fragment.requestDeliveryCharge()
    }
}
