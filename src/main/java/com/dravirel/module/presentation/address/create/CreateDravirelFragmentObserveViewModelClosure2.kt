/*
 * Handles the states that close the flow or resolve a point: Empty leaves the screen, GeoCoded
 * fills in the address, and Loading and Error show progress or an error.
 */
package com.dravirel.module.presentation.address.create

import app.address.events.LocationState
import com.ixvarel.R

internal class CreateDravirelFragmentObserveViewModelClosure2(private val fragment: CreateDravirelFragment) :
    suspend (LocationState) -> Unit {

    override suspend fun invoke(state: LocationState) {
        with(fragment) {
            when (state) {
                LocationState.Empty.instance -> {
                    // The navigateHome flag chooses between going to the home destination and
                    // popping back to the previous screen.
                    if (viewModelState.navigateHome) {
                        navController.navigate(R.id.action_homeFragment)
                    } else {
                        navController.popBackStack()
                    }
                }

                is LocationState.GeoCoded -> {
                    val latLng = state.latLng
                    val names = state.pair

                    // The pair's first value goes in as the addresses and its second as the second
                    // argument, so a null pair passes null for both.
                    resolveAddress(
                        latLng,
                        names?.second,
                        null,
                        addresses = names?.first
                    )
                }

                is LocationState.Loading -> showProgressBar(state.progressBarState)
                is LocationState.Error -> showError(state.uiComponent, state.errorType)
                else -> {}
            }
        }
    }
}
