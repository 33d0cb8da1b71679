/*
 * Wraps the Places fetch-place call in a cold Flow. Each collection emits Loading, starts the
 * request, and hands its producer scope to the success and failure callbacks, which deliver
 * results into the same channel. The flow stays open until the channel is closed or the collector
 * cancels.
 */
package com.dravirel.module.domain.address.places

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.places.callbacks.FetchPlaceCallback
import app.places.callbacks.PlaceFailureCallback
import app.places.callbacks.PlacesApi
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class FetchPlaceUseCase(val placesRepo: PlacesApi, val errorHandler: NetworkExceptionHandling) {
    fun fetchPlace(request: FetchPlaceRequest): Flow<ApiResult<FetchPlaceResponse>> = callbackFlow {
        trySend(ApiResult.Loading(ProgressBarState.Loading))

        val callback = placesRepo.fetchPlace(request)
            .addOnSuccessListener(FetchPlaceCallback(this, this@FetchPlaceUseCase))
            .addOnFailureListener(PlaceFailureCallback(this))

        // awaitClose keeps the callbackFlow suspended until it is closed or cancelled; a
        // callbackFlow block that returns without it fails with an IllegalStateException.
        awaitClose {
            // Swap in a no-op listener, then close the channel
            callback.addOnSuccessListener { }
            channel.close()
        }
    }
}
