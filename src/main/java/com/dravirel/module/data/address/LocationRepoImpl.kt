/*
 * Exposes the fused client's last known location as a Task; the IO switch only covers getting the
 * Task, which completes asynchronously and must be awaited or given listeners.
 */
package com.dravirel.module.data.address

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationProvider

class LocationRepoImpl(private val mFusedLocationClient: FusedLocationProviderClient) : LocationProvider {

    override suspend fun lastLocation(): Task<Location> {
        return withContext(Dispatchers.IO) {
            mFusedLocationClient.lastLocation
        }
    }
}
