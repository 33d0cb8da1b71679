/*
 * Reacts to location states from the view model by moving the fragment's map, refreshing search
 * results, or showing progress and errors. It runs as a suspend function inside the collecting
 * coroutine, and any state it does not match falls through to the empty branch.
 */
package com.dravirel.module.presentation.address.create

import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import app.address.events.LocationState
import com.dravirel.module.utils.Utilities

internal class CreateDravirelFragmentObserveViewModelClosure(private val fragment: CreateDravirelFragment) :
    suspend (LocationState) -> Unit {

    override suspend fun invoke(state: LocationState) {
        with(fragment) {
            when (state) {
                LocationState.Idle.instance -> {
                    setIsSearch()
                    // Idle animates the camera to the view model's current point at the default
                    // zoom.
                    dravirelMap.animateCamera(
                        (CameraUpdates.newLatLngZoom(
                            viewModelState.currentLatLng!!, Utilities.DEFAULT_ZOOM
                        ))
                    )
                }

                is LocationState.NoResults -> {
                    // Unlike Idle, NoResults jumps to the location helper's last known point
                    // without animation.
                    dravirelMap.moveCamera(
                        CameraUpdates.newLatLngZoom(
                            locationHelper.lastKnownLocation!!, Utilities.DEFAULT_ZOOM
                        )
                    )
                }

                // Cleared only asks the UI to refresh, while Initial shows the results already
                // held in the view-model state.
                LocationState.Cleared.instance -> notifyUiChanged()
                LocationState.Initial.instance -> updateSearchResults(viewModelState.searchResults!!)
                is LocationState.Loading -> showProgressBar(state.progressBarState)
                is LocationState.Error -> showError(state.uiComponent, state.errorType)
                else -> {}
            }
        }
    }
}
