package com.dravirel.module.api

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/** The app's one Volley request queue. */
class RestClient private constructor(context: Context) {

    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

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
