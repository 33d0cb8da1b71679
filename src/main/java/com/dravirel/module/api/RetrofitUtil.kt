package com.dravirel.module.api

import android.os.Handler
import android.os.Looper
import app.network.AuthHeaderInterceptor
import com.dravirel.module.utils.Utilities
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Builds the Retrofit APIs of the marketplace backend under a path of its root. */
object RetrofitUtil {

    /** The backend root is read from Utilities when the API is built; results arrive on the main thread. */
    @JvmStatic
    fun <T> createBuilder(path: String, service: Class<T>): T {
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(AuthHeaderInterceptor())
            .build()
        val main = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(Utilities.baseUrl + path)
            .client(client)
            .callbackExecutor { main.post(it) }
            .addCallAdapterFactory(Simple.AdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
