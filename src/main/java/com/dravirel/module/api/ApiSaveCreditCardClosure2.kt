/*
 * Handles a failed card save for Rest: an error with a non-blank description shows a "transaction
 * failed" alert, and an error without one, or with no error body, calls the callback instead.
 */
package com.dravirel.module.api

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ixvarel.R
import com.dravirel.module.pojos.response.ErrorResource
import app.dialog.NokAlertDialog

class ApiSaveCreditCardClosure2(
    private val context: Activity?,
    private val onResult: (() -> Unit)?
) : Rest.GenericResponse {

    override fun onError(bean: ErrorResource?) {
        if (!bean?.description.isNullOrBlank()) {
            // The context is cast to FragmentActivity, so a null or other activity throws here.
            NokAlertDialog(context as FragmentActivity, 4).let {
                it.setTitle(context.getString(R.string.transaction_Failed))
                it.setMessage(bean?.description)
                it.show2()
            }
        } else onResult?.invoke()
    }

}
