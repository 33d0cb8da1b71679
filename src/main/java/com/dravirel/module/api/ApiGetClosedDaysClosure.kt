/*
 * Hides the loading indicator on the UI thread and passes the closed-day list, which may be null,
 * to onResult, ignoring the error.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.utils.Utilities
import org.jetbrains.anko.runOnUiThread

class ApiGetClosedDaysClosure(private val context: Context, private val onResult: (data: List<Long>?) -> Unit) : (List<Long>?, Throwable?) -> Unit {
    override fun invoke(response: List<Long>?, error: Throwable?) {
        context.runOnUiThread {
            Utilities.hideLoading()

            onResult(response)
        }
    }

}
