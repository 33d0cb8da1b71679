package network

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/** A geocode lookup by URL; the answer's JSON goes to the listener as text. */
class GeocodeRequest(url: String, listener: Response.Listener<String>) : StringRequest(Method.GET, url, listener, null)
