package com.dravirel.module.pojos

/** Query of the days a store takes no orders: the store, the date range and where to deliver. */
data class ClosedDaysParam(
    var store: String?,
    var start: String?,
    var end: String?,
    var lat: Double?,
    var lon: Double?,
)
