/*
 * Hands the response's data, or null when no response came, to the callback; the failure argument
 * is never read.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.ResponseBean

class ApiGetPaymentSessionClosure2(private val onResult: (Any?) -> Unit) :
    (ResponseBean?, Throwable?) -> Unit {

    override fun invoke(bean: ResponseBean?, throwable: Throwable?) {
        onResult.invoke(bean?.data)
    }

}
