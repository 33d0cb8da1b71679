package com.dravirel.module.presentation.checkout

import app.checkout.CheckoutResetRunnable

// kotlin.jvm.functions.Function0<kotlin.Unit>
internal class CheckoutFragmentApplyPromoClosure2x1(
    private val fragment: CheckoutFragment
) : () -> Unit {
    override fun invoke() {
        // The reset runs on the UI thread, so this closure may be invoked from a background
        // callback; a checkout left before the answer has nothing to reset.
        if (fragment.isStale) return
        fragment.currentActivity().runOnUiThread(
            CheckoutResetRunnable(fragment)
        )
    }
}
