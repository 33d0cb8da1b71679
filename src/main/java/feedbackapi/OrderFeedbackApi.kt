/*
 * Retrofit turns each suspending method into an HTTP call relative to the base URL of the instance
 * that creates it.
 */
package feedbackapi

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Feedback on a delivered order (api host). */
interface OrderFeedbackApi {
    /**
     * The uid fills the path segment, so "a1" requests getOrderFeedback/a1.
     */
    @GET("getOrderFeedback/{uid}")
    suspend fun orderFeedback(@Path("uid") uid: String): FeedbackDto

    /**
     * The Retrofit converter serializes the param as the request body.
     */
    @POST("rateOrder")
    suspend fun rateOrder(@Body param: RateOrderParam): ResponseBean
}
