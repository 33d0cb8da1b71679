/*
 * No-argument callback that tells the home fragment its delivery mode changed.
 */
package com.dravirel.module.presentation.home

internal class HomeFragmentOnViewCreatedClosure9x1(private val fragment: HomeFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.onDeliveryModeChanged()
    }
}
