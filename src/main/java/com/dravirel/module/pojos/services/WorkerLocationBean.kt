package com.dravirel.module.pojos.services

import com.google.android.gms.maps.model.LatLng

/** Where the driver of an order is now. */
class WorkerLocationBean {
    @JvmField
    var lat: Double? = null

    @JvmField
    var lon: Double? = null

    val latLon: LatLng?
        get() {
            val lat = lat ?: return null
            val lon = lon ?: return null
            return LatLng(lat, lon)
        }
}
