package feedback

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.ResponseBean

/** The order's feedback form as loaded, and the answer to the rating sent. */
class FeedbackViewModelState(var feedbackDto: FeedbackDto? = null, var rateOrderResponse: ResponseBean? = null)
