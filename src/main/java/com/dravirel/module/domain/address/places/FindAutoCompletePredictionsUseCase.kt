/*
 * Turns an autocomplete-predictions request into a Flow of search result items, following the same
 * pattern as the fetch-place use case: emit Loading, start the request, and let the success and
 * failure callbacks push results into the producer scope.
 */
package com.dravirel.module.domain.address.places

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.places.callbacks.AutocompleteSuccessCallback
import app.places.callbacks.PlaceFailureCallback
import app.places.callbacks.PlacesApi
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class FindAutoCompletePredictionsUseCase(val placesRepo: PlacesApi,
                                         model: ServicesModel,
                                         val errorHandler: NetworkExceptionHandling) {

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest):
            Flow<ApiResult<List<SearchResultItem>>> = callbackFlow {
        // trySend does not suspend, so Loading is offered before the request starts; if the
        // channel is full or closed, the value is dropped and nothing is thrown.
        trySend(ApiResult.Loading(ProgressBarState.Loading))

        val callback = placesRepo.findAutoCompletePredictions(request)
            .addOnSuccessListener(AutocompleteSuccessCallback(this, this@FindAutoCompletePredictionsUseCase))
            .addOnFailureListener(PlaceFailureCallback(this))

        // Runs when the collector cancels or the channel is closed.
        awaitClose {
            // Swap in no-op listeners, then close the channel
            callback.addOnFailureListener { }
            callback.addOnSuccessListener { }
            channel.close()
        }
    }
}
