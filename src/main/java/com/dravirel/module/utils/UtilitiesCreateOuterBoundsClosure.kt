package com.dravirel.module.utils

import com.google.android.gms.maps.model.LatLng

/** The outline of the whole map, the outer ring of a polygon whose holes are the delivery areas. */
class UtilitiesCreateOuterBoundsClosure : Iterable<LatLng> {
    override fun iterator(): Iterator<LatLng> = listOf(
        LatLng(85.0, -179.99), LatLng(85.0, 0.0), LatLng(85.0, 179.99),
        LatLng(-85.0, 179.99), LatLng(-85.0, 0.0), LatLng(-85.0, -179.99),
    ).iterator()
}
