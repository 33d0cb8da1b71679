/*
 * Keeps one process-wide Volley queue, created on the first getInstance call and shared
 * afterwards. addToRequestQueue hands requests to it, and responses are cached on disk in a volley
 * folder under the app's cache directory.
 */
package com.dravirel.module.api

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/** The app's one Volley request queue. */
class RestClient private constructor(context: Context) {

    private val requestQueue: RequestQueue =
        RequestQueue(DiskBasedCache(File(context.applicationContext.cacheDir, "volley")), BasicNetwork(HurlStack())).apply { start() }

    fun <T> addToRequestQueue(request: Request<T>) {
        requestQueue.add(request)
    }

    companion object {
        @Volatile
        private var instance: RestClient? = null

        @JvmStatic
        fun getInstance(context: Context): RestClient =
            instance ?: synchronized(this) { instance ?: RestClient(context).also { instance = it } }
    }
}
