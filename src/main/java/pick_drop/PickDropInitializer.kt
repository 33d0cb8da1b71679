/*
 * Prepares the pick-and-drop screen for a live fragment: resets shared utility state, requests the
 * map, fills an emptied cart with one single-trip product, then binds listeners holding the
 * fragment to the trip-type, pickup, delivery and confirm controls.
 */
package pick_drop

import com.dravirel.module.presentation.pick_drop.PickDropFragment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.TripType
import com.dravirel.module.utils.Utilities
import com.dravirel.module.pojos.CollectionData

class PickDropInitializer(private val fragment: PickDropFragment) : Runnable {

    override fun run() {
        // Only set up while the fragment is attached to its activity
        if (fragment.getMainActivity() == null) return
        if (fragment.isStopped) return

        Utilities.resetState()
        // The fragment itself is the map callback, so it receives the map once ready.
        fragment.mapFragment.getMapAsync(fragment)

        // Default to a single trip
        fragment.selectedProduct = fragment.findMenuItemByType(TripType.SINGLE.key)

        fragment.servicesModel().clearCart(false)
        // The !! operators throw if no single-trip menu item was found.
        fragment.servicesModel().addToCart(
            fragment.getMainActivity()!!,
            fragment.selectedProduct!!,
            1,
            CollectionData("pick_drop", "Pick &amp; Drop", CollectionData.Type.SERVICE),
            null
        )

        fragment.binding.tripType.setOnCheckedChangeListener(TripTypeCheckListener(fragment))
        fragment.binding.pickupDetails.setOnClickListener(PickupDetailsClickListener(fragment))
        fragment.binding.deliveryDetails.setOnClickListener(DeliveryDetailsClickListener(fragment))
        fragment.binding.confirmButton.setOnClickListener(ConfirmButtonClickListener(fragment))
    }
}
