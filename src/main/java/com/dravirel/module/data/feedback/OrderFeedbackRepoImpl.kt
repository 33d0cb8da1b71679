/*
 * Fetches feedback for an order and submits an order rating, each by handing its argument to
 * OrderFeedbackApi on Dispatchers.IO; the two methods share no state and can be called in any
 * order.
 */
package com.dravirel.module.data.feedback

import orderfeedback.OrderFeedbackRepository
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import feedbackapi.OrderFeedbackApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderFeedbackRepoImpl(private val orderFeedbackApi: OrderFeedbackApi):OrderFeedbackRepository {
    override suspend fun getOrderFeedback(uid: String): FeedbackDto {
        return withContext(Dispatchers.IO){
            orderFeedbackApi.orderFeedback(uid)
        }
    }

    override suspend fun rateOrder(rateOrderParam: RateOrderParam): ResponseBean {
        // The API's ResponseBean is returned without inspection, and any exception from the call
        // reaches the caller.
        return withContext(Dispatchers.IO){
            orderFeedbackApi.rateOrder(rateOrderParam)
        }
    }
}
