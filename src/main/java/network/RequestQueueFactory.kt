package network

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/** The Volley queue web requests such as the geocode lookup go through. */
object RequestQueueFactory {
    @JvmStatic
    fun create(context: Context): RequestQueue = Volley.newRequestQueue(context)
}
