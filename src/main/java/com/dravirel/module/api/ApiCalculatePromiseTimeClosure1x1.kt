/*
 * Ignores the Context it is given and reports the model's stored promoTime to onResult.
 */
package com.dravirel.module.api

import android.content.Context

class ApiCalculatePromiseTimeClosure1x1(private val onResult: (time:Int) -> Unit, private val api: Api) : (Context) -> Unit {
    override fun invoke(context: Context) {
        onResult(api.model.promiseTime)
    }

}
