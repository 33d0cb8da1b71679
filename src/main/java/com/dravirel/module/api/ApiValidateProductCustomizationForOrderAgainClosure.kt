/*
 * Hides progress and reports the check on the UI thread, so the callback always gets a list when a
 * context is present. With a null context nothing runs, not even hiding progress.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.utils.Utilities
import org.jetbrains.anko.runOnUiThread

class ApiValidateProductCustomizationForOrderAgainClosure(
    private val context: Context?,
    private val onResult: (List<String>) -> Unit
) : (List<String>?, Throwable?) -> Unit {

    override fun invoke(list: List<String>?, throwable: Throwable?) {
        context?.runOnUiThread {
            Utilities.hideProgress()
            // A missing response is reported as a single "IS_EMPTY" marker
            onResult.invoke(list ?: arrayListOf("IS_EMPTY"))
        }
    }
}
