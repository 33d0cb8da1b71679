/*
 * Address callback that casts the adapter's fragment to HomeFragment and asks it to select the
 * given address, so that fragment must be a HomeFragment.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.AddressObject

internal class HomePageAdapterNoServiceViewHolderClosure2x1(private val adapter:HomePageAdapter) : (AddressObject) -> Unit {
    override fun invoke(address: AddressObject) {
        val fragment=adapter.fragment as HomeFragment
        fragment.selectAddress(address)
    }

}
