package com.dravirel.module.api

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.utils.Utilities

class ApiGetFeedbackClosure(private val onResult:(data: FeedbackDto)->Unit) : (FeedbackDto?, Throwable?) -> Unit
{
    override fun invoke(response: FeedbackDto?, error: Throwable?) {
        Utilities.x()
        // Only a non-null response is delivered; a null response is not passed on.
        response?.let { onResult(it) }
    }
}
