/*
 * Any tip option selection, including null, rebuilds the basket; the option itself is not read.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.TipOption

// kotlin.jvm.functions.Function1<com.dravirel.module.ui.model.TipOption, kotlin.Unit>
internal class CheckoutFragmentTipOptionAdaptorClosure2x1(
    private val fragment: CheckoutFragment
) : (TipOption?) -> Unit {
    override fun invoke(tipOption: TipOption?) {
        fragment.initializeBasket()
    }
}
