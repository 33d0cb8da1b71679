/*
 * Discards its integer argument and asks the fragment to refresh delivery time.
 */
package com.dravirel.module.presentation.home

internal class HomeFragmentCalculatePromiseTimeClosure(private val fragment: HomeFragment) :
    Function1<Int, Unit> {
    override fun invoke(value: Int) {
        fragment.updateDeliveryTime()
    }
}
