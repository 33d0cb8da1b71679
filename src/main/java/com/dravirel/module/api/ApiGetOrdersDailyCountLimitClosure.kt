/*
 * Passes the order count response, which may be null, straight to onResult and ignores the error.
 */
package com.dravirel.module.api

class ApiGetOrdersDailyCountLimitClosure(private val onResult: (response: Market.OrderCountResponse?) -> Unit) : (Market.OrderCountResponse?, Throwable?) -> Unit {
    override fun invoke(response: Market.OrderCountResponse?, error: Throwable?) = onResult(response)
}
