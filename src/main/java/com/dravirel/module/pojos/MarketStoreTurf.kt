/*
 * Turns the turf's coordinate list into a smoothed outline by sampling a uniform cubic B-spline,
 * and caches the result in polygone. turfPoly exposes the same getter to Java under the name
 * turfPoly. When points is empty, polygone stays null and is rebuilt on the next call.
 */
package com.dravirel.module.pojos

import com.dravirel.module.pojos.request.Coord
import com.google.android.gms.maps.model.LatLng

class MarketStoreTurf {

    var id: String? = null
    var points: List<Coord> = listOf()

    var polygone: List<LatLng>? = null

    val turfPoly: List<LatLng>?
        @JvmName("turfPoly") get() = getTurfPoly()

    fun getTurfPoly(): List<LatLng>? {
        if (polygone == null) {
            val polygonePoints = ArrayList<LatLng>()
            if (points.isNotEmpty()) {
                for (coord in points)
                    polygonePoints.add(LatLng(coord.lat, coord.lon))
                // If the first and last points differ, the first point is appended to close the
                // ring. If they already match, the repeated last point is dropped instead.
                if (polygonePoints[0].latitude != polygonePoints[polygonePoints.size - 1].latitude ||
                    polygonePoints[0].longitude != polygonePoints[polygonePoints.size - 1].longitude)
                    polygonePoints.add(LatLng(polygonePoints[0].latitude, polygonePoints[0].longitude))
                else
                    polygonePoints.removeAt(polygonePoints.size - 1)

                // Pads the list with its last point at the front and its second point at the end,
                // so the four-point windows can reach both ends. For the input A,B,C: [A,B,C,A]
                // becomes [A,A,B,C,A] and then [A,A,B,C,A,A].
                polygonePoints.add(0, LatLng(polygonePoints[polygonePoints.size - 1].latitude,
                    polygonePoints[polygonePoints.size - 1].longitude))
                polygonePoints.add(LatLng(polygonePoints[1].latitude, polygonePoints[1].longitude))

                val pointsCount = polygonePoints.size
                val xs = arrayOfNulls<Double>(pointsCount)
                val ys = arrayOfNulls<Double>(polygonePoints.size)
                for (i in polygonePoints.indices) {
                    xs[i] = polygonePoints[i].latitude
                    ys[i] = polygonePoints[i].longitude
                }
                val Xends = ArrayList<LatLng>()
                // t starts at 0 and steps by 0.2 while it stays below 1.
                var xInc = 0.2f
                // Each u uses the window xs[u-2] to xs[u+1]. With six padded points, u takes the
                // values 2, 3 and 4, giving three segments.
                var u = 2

                // Samples a uniform cubic B-spline over each run of four consecutive points
                while (u <= pointsCount - 2) {
                    var t = 0f
                    while (t < 1) {
                        val A1 = (-1 * xs[u - 2]!! + 3 * xs[u - 1]!! - 3 * xs[u]!! + xs[u + 1]!!) / 6
                        val B1 = (-1 * ys[u - 2]!! + 3 * ys[u - 1]!! - 3 * ys[u]!! + ys[u + 1]!!) / 6
                        val A2 = (xs[u - 2]!! - 2 * xs[u - 1]!! + xs[u]!!) / 2
                        val B2 = (ys[u - 2]!! - 2 * ys[u - 1]!! + ys[u]!!) / 2
                        val A3 = (-1 * xs[u - 2]!! + xs[u]!!) / 2
                        val B3 = (-1 * ys[u - 2]!! + ys[u]!!) / 2
                        val A4 = (xs[u - 2]!! + 4 * xs[u - 1]!! + xs[u]!!) / 6
                        val B4 = (ys[u - 2]!! + 4 * ys[u - 1]!! + ys[u]!!) / 6
                        // Samples are shifted by 0.1, so t = 0 is evaluated at position 0.1.
                        val position = t + 0.1
                        // Latitude plays the role of x and longitude the role of y in the spline
                        // polynomial.
                        val latitude = A3 * position + (Math.pow(position, 2.0) * A2 + Math.pow(position, 3.0) * A1) + A4
                        val longitude = B3 * position + (Math.pow(position, 2.0) * B2 + Math.pow(position, 3.0) * B1) + B4
                        Xends.add(LatLng(latitude, longitude))
                        t += xInc
                    }
                    u++
                }

                polygone = Xends
            }
        }
        return polygone
    }

}
