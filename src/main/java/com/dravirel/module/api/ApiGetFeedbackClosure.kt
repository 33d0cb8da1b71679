package com.dravirel.module.api

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.utils.Utilities

class ApiGetFeedbackClosure(private val onResult:(data: FeedbackDto)->Unit) : (FeedbackDto?, Throwable?) -> Unit
{
    override fun invoke(response: FeedbackDto?, error: Throwable?) {
        Utilities.x()
        // Throws if the response is null, so errors surface as a crash here.
        onResult(response!!)
    }
}
