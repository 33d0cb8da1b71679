/*
 * Shows the billing company name and VAT from the view model in their input fields, then confirms
 * the update with a snackbar on the current activity.
 */
package com.dravirel.module.presentation.checkout

import com.ixvarel.R
import com.dravirel.module.ui.model.ViewRouter

// kotlin.jvm.functions.Function0<kotlin.Unit>
internal class CheckoutFragmentShowBillingClosure(
    private val fragment: CheckoutFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.billingInfoCompany.setText(fragment.viewModel.billingName)
        fragment.binding.billingInfoVat.setText(fragment.viewModel.billingVat)
        ViewRouter.instance.showSnack(
            fragment.currentActivity(),
            R.string.billing_info_updated
        )
    }
}
