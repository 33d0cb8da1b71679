/*
 * Handles the onboarding response on the UI thread by storing the items in the Api model, ordered
 * by sortOrder, and passing them to onResult. An invalid message or null data yields an empty
 * list.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.pojos.response.OnBoardingResponse
import org.jetbrains.anko.runOnUiThread

class ApiGetAppOnBoardingClosure(private val context: Context, private val onResult: (data: List<OnBoarding>) -> Unit, private val api: Api) : (OnBoardingResponse?, Throwable?) -> Unit {
    override fun invoke(response: OnBoardingResponse?, error: Throwable?) {
        context.runOnUiThread {
            var valid = false

            if (response?.message.equals("valid", true)) {
                val data = response?.data
                if (data != null) {
                    // The model keeps a sorted copy, while onResult receives the items in the
                    // order of the response.
                    api.model.onBoardingItems = data.sortedBy { it.sortOrder }
                    onResult(data)
                    valid = true
                }

                if (!valid)
                    onResult(listOf())
            } else {
                onResult(listOf())
            }
        }
    }
}
