/*
 * Passes the given id straight to the home fragment's fetchServices call.
 */
package com.dravirel.module.presentation.home

internal class HomeFragmentOnViewCreatedClosure8x1(private val fragment: HomeFragment) :
    Function1<String, Unit> {
    override fun invoke(id: String) {
        fragment.fetchServices(id)
    }
}
