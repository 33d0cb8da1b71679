/*
 * Posts a PubNub auth body and decodes the reply as that same type.
 */
package com.dranebex.core.network.api

import retrofit2.http.Body
import retrofit2.http.POST

internal interface KusPubnubDranebexApi {
    @POST("/c/v1/pubnub/auth")
    suspend fun postPubnubAuth(
        @Body channel: KusPubNubAuthBody
    ): KusPubNubAuthBody
}
