/*
 * Exposes the last known location as a cold flow: each collection emits a loading state, requests
 * the location from LocationProvider and passes the producer scope to a LastLocationListener,
 * staying open until the collector cancels.
 */
package com.dravirel.module.domain.address.location

import android.location.Location
import com.dravirel.module.core.domain.NetworkExceptionHandling
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import location.LastLocationListener
import location.LocationProvider
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class LastLocationUseCase(
    val placesRepo: LocationProvider,
    handling: NetworkExceptionHandling
) {
    operator fun invoke(): Flow<ApiResult<Location>> = callbackFlow {
        // Sent before the request so collectors can show progress at once; trySend never suspends.
        trySend(ApiResult.Loading(ProgressBarState.Loading))
        val res = placesRepo.lastLocation()
        val cb = res.addOnSuccessListener(LastLocationListener(this))
        awaitClose {
            // Swaps in a no-op listener so the pending result no longer reaches this closed
            // flow.
            cb.addOnSuccessListener { }
            channel.close()
        }
    }

    /**
     * Same as invoke(); each call builds a new flow that requests again when collected.
     */
    fun getLastLocation() = invoke()
}
