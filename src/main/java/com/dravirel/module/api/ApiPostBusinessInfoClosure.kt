/*
 * Delivers the business information on the UI thread, and only when the response message equals
 * "valid" in any case. Otherwise, or when the response or its info is null, the callback is never
 * called.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.OnBusinessInformationResponse
import org.jetbrains.anko.runOnUiThread

class ApiPostBusinessInfoClosure(
    private val context: Context,
    private val onResult: (BusinessInformation) -> Unit
) : (OnBusinessInformationResponse?, Throwable?) -> Unit {

    override fun invoke(businessInformationResponse: OnBusinessInformationResponse?, bew: Throwable?) {
        // The switch to the UI thread comes before the checks, so the callback only ever runs on
        // that thread.
        context.runOnUiThread {
            if ("valid".equals(businessInformationResponse?.message, ignoreCase = true)) {
                businessInformationResponse?.businessInfo?.let {
                    onResult.invoke(it)
                }
            }
        }
    }

}
