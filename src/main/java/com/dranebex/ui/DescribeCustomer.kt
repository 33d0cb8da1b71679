package com.dranebex.ui

import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import kotlinx.coroutines.withContext

/**
 * Waits for the provider call, then hands its result unchanged to onResponse.
 */
internal suspend fun Dranebex.describeCustomerAndRespond(
    attributes: KusCustomerDescribeAttributes,
    onResponse: KusCallback<Boolean?>
) {
    val response = chatProvider().describeCustomer(describeAttributes = attributes)
    // The result is delivered to the callback on the main dispatcher
    val withContext = withContext(
        context = Dranebex.mainDispatcher,
        block = {
            onResponse(response)
        }
    )
}
