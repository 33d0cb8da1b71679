package com.dravirel.module.api

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.dravirel.module.utils.Utilities
import org.json.JSONObject

/**
 * A JSON POST to one of the app backend's paths, signed with the user's bearer token; the answer or
 * the failure goes to the listeners on the main thread.
 */
class DravirelRequest(
    context: Context?,
    path: String,
    params: JSONObject,
    onResponse: Response.Listener<JSONObject>,
    onError: Response.ErrorListener,
) : JsonObjectRequest(Request.Method.POST, Utilities.servicesBaseUrl + path, params, onResponse, onError) {

    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        val token = Utilities.jwtToken ?: Utilities.token
        if (!token.isNullOrEmpty()) headers["Authorization"] = "Bearer $token"
        return headers
    }
}
