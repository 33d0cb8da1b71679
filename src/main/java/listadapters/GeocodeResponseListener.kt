package listadapters

import com.android.volley.Response
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject

/**
 * Reads a geocode answer: the first result's formatted address is the description, its first
 * comma segment the street; both go to onResult with the position asked about.
 */
class GeocodeResponseListener(
    private val onResult: (LatLng, String?, String?) -> Unit,
    private val latLng: LatLng,
    private val kind: Int,
) : Response.Listener<String> {
    override fun onResponse(response: String) {
        val results = JSONObject(response).optJSONArray("results")
        val formatted = results?.optJSONObject(0)?.optString("formatted_address")
        onResult(latLng, formatted?.split(",")?.firstOrNull(), formatted)
    }
}
