/*
 * Holds a latitude and longitude pair, parsed from or printed as a "lat,lon" string.
 */
package com.dravirel.module.pojos.request

class Coord() {
    var lat: Double = 34.0
    var lon: Double = 34.0

    constructor(lat: Double?, lon: Double?) : this() {
        this.lat = lat ?: 34.0
        this.lon = lon ?: 34.0
    }

    constructor(coord: String) : this() {
        val tokens = coord.split(",")
        lat = tokens[0].toDouble()
        lon = tokens[1].toDouble()
    }

    override fun toString(): String {
        if (isEmpty())
            return ""
        return "$lat,$lon"
    }

    fun isEmpty(): Boolean {
        // Either axis at 0.0 makes it empty, so toString prints nothing.
        return lat == 0.0 || lon == 0.0
    }
}
