/*
 * Toggles the shared delivery mode and checks the delivery or pickup button that matches the new
 * value.
 */
package com.dravirel.module.presentation.home

internal class HomeFragmentOnViewCreatedClosure9x2(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        // Suppress refresh while the toggle is switched programmatically
        fragment.shouldRefresh = false
        fragment.appState.isDelivery = !fragment.appState.isDelivery
        // A false flag becomes true here, so the delivery button gets checked.
        if (fragment.appState.isDelivery) {
            fragment.binding.hCollase.delivery.isChecked = true
        } else {
            fragment.binding.hCollase.pickup.isChecked = true
        }
        fragment.shouldRefresh = true
    }
}
