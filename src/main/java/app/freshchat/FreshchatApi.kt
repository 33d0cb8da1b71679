/*
 * Declares one suspending Retrofit call that sends a FreshchatParam as the JSON body and returns a
 * ResponseBean.
 */
package app.freshchat

import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoint for Freshchat requests.
 */
interface FreshchatApi {


    /**
     * The relative path resolves against the Retrofit base URL, and a non-2xx response throws
     * HttpException instead of returning.
     */
    @POST("freshchat")
    suspend fun postFreshchat(@Body param: FreshchatParam): ResponseBean

}
