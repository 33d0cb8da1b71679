package com.dranebex.core.network.api

import tx.Body
import tx.POST

internal interface KusPubnubDranebexApi {
    /**
     * The same type serves as both request and response body.
     */
    @POST("/c/v1/pubnub/auth")
    suspend fun postPubnubAuth(
        @Body channel: KusPubNubAuthBody
    ): KusPubNubAuthBody
}
