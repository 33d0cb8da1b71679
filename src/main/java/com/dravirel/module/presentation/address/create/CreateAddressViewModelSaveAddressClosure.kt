/*
 * Applies each result of a save-address request to a CreateAddressViewModel, as a suspend function
 * value. On success it stores the returned address in the view model state, registers it with
 * servicesModel, may make it the selected or current address, and resets locationState. Loading
 * and error results are mirrored into locationState. It also writes the shared
 * Utilities.pendingAddress and selectedAddress.
 */
package com.dravirel.module.presentation.address.create

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.AddressResponse
import com.dravirel.module.utils.Utilities
import com.dravirel.module.core.domain.ApiResult
import app.address.events.LocationState
import kotlinx.coroutines.yield

/** Applies the outcome of a save-address request to the view model's state. */
internal class CreateAddressViewModelSaveAddressClosure(private val model: CreateAddressViewModel) :
    suspend (ApiResult<*>) -> Unit {
    override suspend fun invoke(related: ApiResult<*>) {
        if (related is ApiResult.Success<*>) {
            // A success whose data is null returns here without changing any state.
            val addressResponse = related.data as AddressResponse? ?: return
            val savedAddress = addressResponse.address
            if (savedAddress != null) {
                model.state.value = model.stateView.value.copy(address = savedAddress)
                val address = AddressObject(savedAddress)
                address.addressType = savedAddress.addressType
                Utilities.pendingAddress = address
                model.servicesModel.servicesInitialized = false
                model.servicesModel.addLocation(address)
                if (model.state.value.isEditing) {
                    // In edit mode the address just added is looked up by its code and becomes
                    // selectedAddress, then fills the pickup or delivery slot depending on
                    // isPickup; a null code throws.
                    Utilities.selectedAddress = model.servicesModel.findAddress(Utilities.pendingAddress!!.code!!)
                    if (model.state.value.isPickup) {
                        model.servicesModel.pickupDravirel = Utilities.selectedAddress
                    } else {
                        model.servicesModel.deliveryDravirel = Utilities.selectedAddress
                    }
                    Utilities.pendingAddress = null
                } else {
                    // pendingAddress is cleared on both branches, so it is set only while this
                    // success branch runs.
                    Utilities.pendingAddress = null
                }
                Segment.addressCreated(address)
                model.state.value.searchQuery = null
                // setSetAsCurrentAddress can run twice: once here for a pickup with
                // setAsCurrentOnSave, then again below. With isPickup, setAsCurrentOnSave and
                // setAsCurrent all true, it runs twice.
                if (model.state.value.setAsCurrentOnSave) {
                    if (model.state.value.isPickup) model.servicesModel.setSetAsCurrentAddress(address)
                }
                if (model.state.value.setAsCurrent) {
                    model.servicesModel.setSetAsCurrentAddress(address)
                } else {
                    // Without setAsCurrent, the address becomes current only if the service
                    // delivers to its coordinates.
                    if (model.state.value.serviceObject?.deliversTo(address.lat, address.lon) == true) model.servicesModel.setSetAsCurrentAddress(
                        address
                    )
                }
                // Only a save that returns an address resets the location state; a null address
                // leaves it unchanged. The screen acts on it before the use case's progress reset replaces it.
                model.locationState.value = LocationState.Empty.instance
                // Suspends so other coroutines can run while Empty is the current value.
                yield()
            }
        } else if (related is ApiResult.Loading) {
            model.locationState.value = LocationState.Loading(related.progressBarState)
        } else if (related is ApiResult.Error) {
            model.locationState.value =
                LocationState.Error(related.uiComponent, related.errorType)
            // The error value stays in place only until this yield, then it is replaced with
            // Success.
            yield()
            model.locationState.value = LocationState.Success.instance
        }
    }
}
