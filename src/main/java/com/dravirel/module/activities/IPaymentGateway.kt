/*
 * Declares the card-payment gateway contract. The add-card screen calls only submitCard, whose
 * callback hands back a CreditCardParam for saving.
 */
package com.dravirel.module.activities

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.dravirel.module.pojos.services.CreditCardParam

interface IPaymentGateway {
    fun setUp(activity: Activity)
    fun tearDown(activity: Activity)
    fun submitCard(activity: Activity, context: Context, param: CreditCardParam, callback: (CreditCardParam) -> Unit)
    fun setUpForFragment(fragment: Fragment?)
}
