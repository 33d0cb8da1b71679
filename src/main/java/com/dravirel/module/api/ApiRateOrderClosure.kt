/*
 * Hides the shared progress indicator, then hands the response bean, asserted non-null, to the
 * callback; the failure is not read.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.utils.Utilities

class ApiRateOrderClosure(private val onResult: (ResponseBean) -> Unit) :
    (ResponseBean?, Throwable?) -> Unit {

    override fun invoke(bean: ResponseBean?, throwable: Throwable?) {
        Utilities.hideProgress()
        onResult.invoke(bean!!)
    }

}
