/*
 * Delivers business information to onResult on the UI thread.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.OnBusinessInformationResponse
import org.jetbrains.anko.runOnUiThread

class ApiGetBusinessInfoClosure(private val context: Context, private val onResult: (data: BusinessInformation?) -> Unit) : (OnBusinessInformationResponse?, Throwable?) -> Unit {
    override fun invoke(response: OnBusinessInformationResponse?, error: Throwable?) {
        context.runOnUiThread {
            // Only a case-insensitive "valid" message with non-null businessInfo reaches onResult.
            // Every other outcome calls nothing, so callers get no failure signal.
            if (response?.message.equals("valid", true)) {

                val businessInfo = response?.businessInfo
                if (businessInfo != null)
                    onResult(businessInfo)
            }
        }
    }

}
