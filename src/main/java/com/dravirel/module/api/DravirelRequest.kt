package com.dravirel.module.api

import android.content.Context
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.dravirel.module.utils.Utilities
import org.json.JSONObject

/** A JSON POST to a path of the backend's default base, with the backend's headers. */
class DravirelRequest(
    context: Context?,
    path: String,
    params: JSONObject,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener,
) : JsonObjectRequest(Method.POST, Utilities.servicesBaseUrl + path, params, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> = Rest.headers()
}
