package app.places.callbacks

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/** Place search: the tasks of an autocomplete query and of a place fetch. */
interface PlacesApi {
    suspend fun findAutoCompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    suspend fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}
