package orderfeedback

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean

/** The feedback form of a delivered order, and the rating the user gives it. */
interface OrderFeedbackRepository {
    suspend fun getOrderFeedback(uid: String): FeedbackDto

    suspend fun rateOrder(rateOrderParam: RateOrderParam): ResponseBean
}
