/*
 * Callback that shows a snackbar on the fragment's activity saying the billing information was
 * updated.
 */
package com.dravirel.module.presentation.setting

import com.ixvarel.R
import com.dravirel.module.ui.model.ViewRouter

internal class SettingsFragmentBillingInfoClosure1x1(private val fragment: SettingsFragment) :
    (() -> Unit) {
    override fun invoke() {
        ViewRouter.instance.showSnack(
            fragment.requireActivity(),
            R.string.billing_info_updated
        )
    }
}
