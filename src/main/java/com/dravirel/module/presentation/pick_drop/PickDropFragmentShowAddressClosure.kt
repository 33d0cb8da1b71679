/*
 * Handles the address chosen in the picker. For pickup or delivery, it stores the address in the
 * shared ServicesModel when it is not the same object as the current choice. It then copies both
 * model addresses back into the fragment and calls refreshLocations, which redraws and requests a
 * new price.
 */
package com.dravirel.module.presentation.pick_drop

import com.dravirel.module.pojos.AddressObject

internal class PickDropFragmentShowAddressClosure(private val isPickup: Boolean, private val fragment: PickDropFragment) :
    (AddressObject) -> Unit {
    override fun invoke(address: AddressObject) {
        // Only store the address if it differs from the one currently selected
        if (isPickup) {
            if (address !== fragment.selectedPickupDravirel)
                fragment.servicesModel.pickupDravirel = address
        } else {
            if (address !== fragment.selectedDeliveryDravirel)
                fragment.servicesModel.deliveryDravirel = address
        }
        fragment.selectedDeliveryDravirel = fragment.servicesModel.deliveryDravirel
        fragment.selectedPickupDravirel = fragment.servicesModel.pickupDravirel
        fragment.refreshLocations()
    }
}
