/*
 * Receives a chosen address, marks the home fragment's services as not initialized, then passes
 * the address to selectAddress.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.AddressObject

internal class CheckForDefaultAddressCallback(private val fragment: HomeFragment) :
    Function1<AddressObject, Unit> {
    override fun invoke(address: AddressObject) {
        fragment.appState.servicesInitialized = false
        fragment.selectAddress(address)
    }
}
