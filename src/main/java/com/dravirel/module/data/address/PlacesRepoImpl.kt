/*
 * Forwards autocomplete and place-detail requests unchanged to a Places client behind PlacesApi.
 * Each call switches to IO only to create the Task; the lookup itself finishes asynchronously, so
 * callers attach listeners or await the returned Task.
 */
package com.dravirel.module.data.address

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.places.callbacks.PlacesApi

class PlacesRepoImpl(private val placesClient: PlacesClient) : PlacesApi {

    /**
     * A failed lookup shows up as the Task's exception, not as a throw from this method.
     */
    override suspend fun findAutoCompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        return withContext(Dispatchers.IO) {
            placesClient.findAutocompletePredictions(request)
        }
    }

    /**
     * The returned Place holds only the fields listed in the FetchPlaceRequest.
     */
    override suspend fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        return withContext(Dispatchers.IO) {
            placesClient.fetchPlace(request)
        }
    }
}
