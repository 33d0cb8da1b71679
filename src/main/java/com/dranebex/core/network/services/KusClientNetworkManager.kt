/*
 * Builds the authenticated HTTP stack. The supplied OkHttp builder gets a tracking-token
 * interceptor and is built into one client. A Retrofit instance over that client, using Moshi
 * conversion, is created on first use and yields the chat and pubnub service proxies.
 */
package com.dranebex.core.network.services

import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.api.KusPubnubDranebexApi
import com.dranebex.core.network.interceptors.KusTrackingTokenInterceptor
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class KusClientNetworkManager(
    httpClientBuilder: OkHttpClient.Builder,
    moshi: Moshi,
    baseUrl: String,
    trackingTokenRepository: KusTrackingTokenRepository
) {

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this block must
     * stay above authHttpClient; moved below it, the client would be built without the
     * interceptor.
     */
    init {
        val trackingInterceptor =
            KusTrackingTokenInterceptor(moshi, baseUrl, trackingTokenRepository)
        // The caller's builder is mutated, so any client built from it later also carries this
        // interceptor.
        httpClientBuilder.addInterceptor(trackingInterceptor)
    }

    private val authHttpClient = httpClientBuilder.build()

    private val clientRetrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(authHttpClient)
            .baseUrl(baseUrl)
            .build()
    }

    val chatService: KusClientChatApi by lazy {
        clientRetrofit.create(KusClientChatApi::class.java)
    }

    val pubnubService: KusPubnubDranebexApi by lazy {
        clientRetrofit.create(KusPubnubDranebexApi::class.java)
    }
}
