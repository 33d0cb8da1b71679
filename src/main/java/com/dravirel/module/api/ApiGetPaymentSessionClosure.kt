/*
 * Forwards only the response's data field to onResult, which is null when the response is null;
 * errors are ignored.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.ResponseBean

class ApiGetPaymentSessionClosure(private val onResult: (data: Any?) -> Unit) : (ResponseBean?, Throwable?) -> Unit {
    override fun invoke(response: ResponseBean?, error: Throwable?) {
        onResult(response?.data)
    }
}
