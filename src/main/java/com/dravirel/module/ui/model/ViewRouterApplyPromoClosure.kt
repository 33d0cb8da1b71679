/*
 * Callback that receives a credibility response, ignores its value, and runs the confirm action
 * only while the hosting activity is not finishing.
 */
package com.dravirel.module.ui.model

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.pojos.CredibilityResponseBean

internal class ViewRouterApplyPromoClosure(private val context: FragmentActivity, private val onConfirm: () -> Unit) :
    (CredibilityResponseBean?) -> Unit {
    override fun invoke(verified: CredibilityResponseBean?) {
        if (!context.isFinishing) {
            onConfirm()
        }
    }

}
