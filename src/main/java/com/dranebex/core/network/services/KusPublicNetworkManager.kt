/*
 * Builds the public HTTP stack with an on-disk response cache. The cache is set on the supplied
 * builder, the client is built, and a lazily created Retrofit instance using Moshi yields the chat
 * and Kb service proxies.
 */
package com.dranebex.core.network.services

import android.content.Context
import com.dranebex.core.network.api.KusPublicChatApi
import com.dranebex.core.network.api.KusPublicKbApi
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class KusPublicNetworkManager(
    httpClientBuilder: OkHttpClient.Builder,
    moshi: Moshi,
    baseUrl: String,
    context: Context
) {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes is the cache's maximum size; the L suffix makes it a
     * Long.
     */
    private val cacheSize = 10 * 1024 * 1024L
    /**
     * getDir creates the app-private directory if it does not exist yet.
     */
    private val cacheDir = context.getDir("kus_network_cache", Context.MODE_PRIVATE)
    private val cache = Cache(cacheDir, cacheSize)

    /**
     * Relies on declaration order: cacheSize, cacheDir and cache are initialised before this
     * block, and cacheHttpClient is built after it.
     */
    init {
        httpClientBuilder.cache(cache)
    }

    private val cacheHttpClient = httpClientBuilder.build()

    private val cacheRetrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(cacheHttpClient)
            .baseUrl(baseUrl)
            .build()
    }

    internal val chatService: KusPublicChatApi by lazy {
        cacheRetrofit.create(KusPublicChatApi::class.java)
    }

    internal val kbService: KusPublicKbApi by lazy {
        cacheRetrofit.create(KusPublicKbApi::class.java)
    }

}
