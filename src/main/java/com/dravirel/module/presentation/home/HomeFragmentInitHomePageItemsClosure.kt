/*
 * Forwards a received id string to the home fragment's fetchServices.
 */
package com.dravirel.module.presentation.home

internal class HomeFragmentInitHomePageItemsClosure(private val fragment: HomeFragment) : Function1<String, Unit> {
    override fun invoke(id: String) {
        fragment.fetchServices(id)
    }
}
