package com.dravirel.module.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.gson.Gson
import com.google.gson.JsonParser
import jsondsl.JsonBodyBuilder
import org.json.JSONObject
import java.nio.charset.StandardCharsets

/**
 * Volley client of the marketplace backend. A request is built step by step (path, body, result
 * type, error handler, loader) and sent with post() or get(); the URL is the backend root from
 * Utilities, the base path (v1/app/ unless baseUrl() sets another) and the uri.
 */
class Rest private constructor(private val context: Context?) {

    private var base = "v1/app/"
    private var uri = ""
    private var params: Any? = null
    private var responseClass: Class<*>? = null
    private var onResponse: ((Any?) -> Unit)? = null
    private var onError: GenericResponse? = null
    private var loader = false
    private var timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS

    /** Receives the error body of a failed request, or null when there is none. */
    interface GenericResponse {
        fun onError(resource: ErrorResource?)
    }

    fun baseUrl(path: String) = apply { base = path }

    fun uri(path: String) = apply { uri = path }

    fun params(body: Any?) = apply { params = body }

    @Suppress("UNCHECKED_CAST")
    fun <T> response(type: Class<T>, callback: (T?) -> Unit) = apply {
        responseClass = type
        onResponse = callback as (Any?) -> Unit
    }

    fun error(handler: GenericResponse) = apply { onError = handler }

    @JvmOverloads
    fun showLoader(message: String? = null) = apply { loader = true }

    /** A negative timeout waits without limit. */
    fun timeOut(ms: Int) = apply { timeoutMs = if (ms < 0) 0 else ms }

    fun post() = send(Request.Method.POST)

    fun get() = send(Request.Method.GET)

    private fun send(method: Int) {
        if (loader) Utilities.showProgress()
        val body = when (val p = params) {
            null -> null
            is JSONObject -> p.toString()
            is JsonBodyBuilder -> (p.json ?: JSONObject()).toString()
            else -> gson.toJson(p)
        }
        val request = object : Request<String>(method, Utilities.baseUrl + base + uri, Response.ErrorListener { onRequestError(this, it) }) {
            override fun getHeaders(): MutableMap<String, String> = headers()
            override fun getBodyContentType() = "application/json; charset=utf-8"
            override fun getBody(): ByteArray? = body?.toByteArray(StandardCharsets.UTF_8)
            override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
                Response.success(String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response))
            override fun deliverResponse(response: String) = handleResponse(this@Rest, response)
        }
        request.retryPolicy = DefaultRetryPolicy(timeoutMs, 0, 1f)
        RestClient.getInstance(context ?: ServicesModel.instance().appContext).addToRequestQueue(request)
    }

    companion object {
        private val gson = Gson()

        @JvmStatic
        fun request() = Rest(null)

        @JvmStatic
        fun request(fragment: Fragment) = Rest(fragment.context)

        @JvmStatic
        fun request(activity: Activity) = Rest(activity)

        /** A request to the given path under the default base. */
        @JvmStatic
        fun api(name: String) = request().uri(name)

        /** The headers every backend call carries: the signed-in user's token, language and app. */
        @JvmStatic
        fun headers(): MutableMap<String, String> {
            val language = ServicesModel.instance().defaultLocale.language
            return hashMapOf(
                "Authorization" to "Bearer " + Utilities.jwtToken,
                "language" to language,
                "locale" to language,
                "appName" to (ServicesModel.instance().appName ?: ""),
                "os" to "ANDROID",
            )
        }

        /**
         * A body whose "message" is set to anything but "valid" (any case) is a failure and goes to
         * the error handler; any other body is read as the expected type.
         */
        @JvmStatic
        fun handleResponse(rest: Rest, response: Any?) {
            if (rest.loader) Utilities.hideProgress()
            val text = response as String?
            val json = if (text.isNullOrBlank()) null else JsonParser.parseString(text)
            val message = if (json != null && json.isJsonObject) json.asJsonObject.get("message") else null
            if (message != null && message.isJsonPrimitive && !message.asString.equals("valid", true)) {
                rest.onError?.onError(rest.errorResource(text))
                return
            }
            val type = rest.responseClass ?: return
            rest.onResponse?.invoke(if (json == null) null else gson.fromJson(json, type))
        }

        /** The error body, when the server sent one, is handed to the error handler. */
        @JvmStatic
        fun onRequestError(rest: Rest, error: VolleyError?) {
            if (rest.loader) Utilities.hideProgress()
            val data = error?.networkResponse?.data
            rest.onError?.onError(data?.let { rest.errorResource(String(it, StandardCharsets.UTF_8)) })
        }
    }

    /** Reads an error body; its data is read as the expected result type. */
    private fun errorResource(text: String?): ErrorResource? {
        val resource = try {
            gson.fromJson(text, ErrorResource::class.java)
        } catch (e: RuntimeException) {
            null
        } ?: return null
        val type = responseClass
        if (resource.data != null && type != null) resource.data = gson.fromJson(gson.toJsonTree(resource.data), type)
        return resource
    }
}
