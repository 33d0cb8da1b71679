/*
 * Turns each CreateAddressIntent into a use-case flow from the interactor, collects it in
 * viewModelScope, and reports what comes back through three channels. The first is the state
 * object, whose fields are changed in place. The second is locationState, which only geocoding
 * results replace. The third is the events stream, which signals loading, errors and when place,
 * location or prediction data has been written. Place search and place lookup use a rectangular
 * bounds that boundsAround builds from the first available reference point kept in servicesModel.
 * Every intent starts its own collection, which runs until its flow completes or the ViewModel is
 * cleared.
 */
package com.dravirel.module.presentation.address.create

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.events.CreateAddressIntent
import app.address.events.CreateAddressState
import app.address.events.LocationState
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import interactors.CreateAddressInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.cos

class CreateAddressViewModel(
    private val interactor: CreateAddressInteractor,
    internal val servicesModel: ServicesModel,
) : ViewModel() {

    /**
     * Handlers write fields of state.value directly instead of assigning a new value, so stateView
     * collectors get no new emission for those writes; the event emitted right after each write is
     * what tells observers to read the state again.
     */
    internal val state = MutableStateFlow(CreateAddressState())
    val stateView = state as StateFlow<CreateAddressState>

    /**
     * Starts as Success.instance and is replaced only by LocationUpdate results, with GeoCoded
     * values.
     */
    internal val locationState = MutableStateFlow<LocationState>(LocationState.Success.instance)
    val locationView = locationState as StateFlow<LocationState>

    /**
     * Has no replay or buffer, so emit suspends until current subscribers take the value, and a
     * value emitted while nobody is collecting is lost.
     */
    private val events = MutableSharedFlow<LocationState>()
    val eventsView = events as SharedFlow<LocationState>

    // Rectangular search area centred on the location; the longitude span widens with latitude
    fun boundsAround(location: Location): RectangularBounds {
        val latDeltaMax = 14.581344093717213
        // The latitude half-span is fixed, while the longitude half-span is divided by the cosine
        // of the latitude. At latitude 0 it is 300 / 20.572833 ≈ 14.58, which matches latDeltaMax.
        // At latitude 60 the cosine is 0.5, so it doubles to about 29.16, and it keeps growing as
        // the latitude approaches ±90.
        val lngDeltaMax = 300.0 / (cos(Math.toRadians(location.latitude)) * 20.572833)

        var latSW = location.latitude - latDeltaMax
        var lngSW = location.longitude - lngDeltaMax

        var latNE = location.latitude + latDeltaMax
        var lngNE = location.longitude + lngDeltaMax

        // RectangularBounds.newInstance takes the southwest corner first and the northeast corner
        // second, so the order of the two points matters.
        return RectangularBounds.newInstance(
            LatLng(latSW, lngSW),
            LatLng(latNE, lngNE),
        )
    }

    /**
     * Copies only latitude and longitude into a Location, which are the only fields the other
     * overload reads.
     */
    fun boundsAround(latLng: LatLng) = boundsAround(Location("").apply {
        latitude = latLng.latitude
        longitude = latLng.longitude
    })

    /**
     * Only forwards to onIntent, so both entry points behave the same.
     */
    fun handleIntent(event: CreateAddressIntent) = onIntent(event)

    fun onIntent(event: CreateAddressIntent) {
        when (event) {
            is CreateAddressIntent.FetchPlace -> {
                // The field list decides which Place data the request returns; the success path
                // reads LAT_LNG.
                FetchPlaceRequest.builder(
                    event.placeId,
                    listOf(
                        Place.Field.ID,
                        Place.Field.NAME,
                        Place.Field.LAT_LNG,
                        Place.Field.ADDRESS,
                        Place.Field.TYPES,
                        Place.Field.ADDRESS_COMPONENTS,
                        Place.Field.BUSINESS_STATUS
                    )
                ).build().let {
                    interactor.fetchPlaceUseCase.fetchPlace(it)
                        .onEach {
                            when (it) {
                                is ApiResult.Success -> {
                                    // If a Success arrives with a null value, the !! throws inside
                                    // the collector.
                                    state.value.placeLatLng = it.value!!.place.latLng
                                    // Idle is emitted only after placeLatLng is written, so a
                                    // collector that reacts to it reads the new coordinate.
                                    events.emit(LocationState.Idle.instance)
                                }
                                is ApiResult.Loading -> {
                                    events.emit(LocationState.Loading(it.status))
                                }
                                is ApiResult.Error -> {
                                    events.emit(
                                        LocationState.Error(
                                            it.uiComponent,
                                            it.errorType
                                        )
                                    )
                                }
                                else -> Unit
                            }
                        }.launchIn(viewModelScope)
                }
            }
            is CreateAddressIntent.LastLocation -> {
                // On success the reference point comes from the device location, else from the
                // first default location, else from the first entry that servicesMap iterates. If
                // none of these exists, nothing is stored and no event is sent.
                interactor.lastLocationUseCase.getLastLocation()
                    .onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                if (it.value != null) {
                                    LatLng(it.value!!.latitude, it.value!!.longitude).let {
                                        servicesModel.lastKnownLocation = it
                                        // NoResults is the signal that lastKnownLocation has been
                                        // set. All three branches send the same signal.
                                        events.emit(LocationState.NoResults.instance)
                                    }
                                } else if (servicesModel.defaultLocations.isNotEmpty()) {
                                    LatLng(
                                        servicesModel.defaultLocations[0].lat,
                                        servicesModel.defaultLocations[0].lon
                                    ).let {
                                        servicesModel.lastKnownLocation = it
                                        events.emit(LocationState.NoResults.instance)
                                    }
                                } else if (servicesModel.servicesMap.isNotEmpty()) {
                                    val serviceCoordinates =
                                        servicesModel.servicesMap.entries.iterator().next().value
                                    LatLng(serviceCoordinates.lat, serviceCoordinates.lon).let {
                                        servicesModel.lastKnownLocation = it
                                        events.emit(LocationState.NoResults.instance)
                                    }
                                }
                            }
                            is ApiResult.Loading -> {
                                events.emit(LocationState.Loading(it.status))
                            }
                            is ApiResult.Error -> {
                                events.emit(
                                    LocationState.Error(
                                        it.uiComponent,
                                        it.errorType,
                                    )
                                )
                                // Cleared always follows the Error event, so observers can show
                                // the error and then reset.
                                events.emit(LocationState.Cleared.instance)
                            }
                            else -> Unit
                        }
                    }.launchIn(viewModelScope)
            }
            is CreateAddressIntent.LocationUpdate -> {
                interactor.locationGeocoderUseCase.geocode(event.latLng).onEach {
                    when (it) {
                        is ApiResult.Success -> {
                            // Only Success is handled. The GeoCoded value pairs the requested
                            // latLng with the geocoder result, so the result stays tied to the
                            // point it was asked for.
                            locationState.value = LocationState.GeoCoded(event.latLng, it.value)
                        }
                        else -> Unit
                    }
                }.launchIn(viewModelScope)
            }
            is CreateAddressIntent.SearchLocation -> {
                val query = event.query
                // Old predictions are cleared before the new request is sent, so the previous list
                // is not shown while the search is running.
                state.value.predictions = null
                FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(state.value.sessionToken)
                    .setQuery(query)
                    .apply {
                        // The first matching reference point wins. That is the current address
                        // when a service is active, then the first default location, then the
                        // current location. The chosen bounds are also stored in state.
                        state.value.locationRestriction = when {
                            // service is selected
                            servicesModel.currentAddress != null && servicesModel.activeService != null -> {
                                boundsAround(servicesModel.currentAddress!!.location)
                            }
                            // default location
                            servicesModel.defaultLocations.isNotEmpty() -> {
                                Location("").apply {
                                    latitude = servicesModel.defaultLocations[0].lat
                                    longitude = servicesModel.defaultLocations[0].lon
                                }.let {
                                    boundsAround(it)
                                }
                            }
                            // current location
                            servicesModel.currentLocation != null -> {
                                Location("").apply {
                                    latitude = servicesModel.currentLocation!!.latitude
                                    longitude = servicesModel.currentLocation!!.longitude
                                }.let {
                                    boundsAround(it)
                                }
                            }
                            else -> null
                        }
                        state.value.locationRestriction?.apply {
                            setLocationRestriction(this)
                        } ?: state.value.service?.countryIso?.let {
                            setCountry(it)
                        }
                    }.build().let {
                        interactor.findAutoCompletePredictionsUseCase.findAutocompletePredictions(it)
                            .onEach {
                                when (it) {
                                    is ApiResult.Success -> {
                                        // Loading results are ignored here, unlike in the other
                                        // branches, so the UI gets no loading event during a
                                        // search.
                                        state.value.predictions = it.value!!
                                        events.emit(LocationState.Initial.instance)
                                    }
                                    is ApiResult.Error -> {
                                        events.emit(
                                            LocationState.Error(
                                                it.uiComponent,
                                                it.errorType
                                            )
                                        )
                                        // As with LastLocation, Cleared is emitted immediately
                                        // after the Error event.
                                        events.emit(LocationState.Cleared.instance)
                                    }
                                    else -> Unit
                                }
                            }.launchIn(viewModelScope)
                    }
            }
            is CreateAddressIntent.SaveAddress -> {
                // The results of this flow are handled by a separate collector object built with
                // this ViewModel, and they are collected in viewModelScope like every other
                // intent.
                interactor.saveAddressUseCase.saveAddress(event.param)
                    .onEach(CreateAddressViewModelSaveAddressClosure(this))
                    .launchIn(viewModelScope)
            }
        }
    }
}
