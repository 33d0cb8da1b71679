/*
 * Returns the host activity's default view model creation extras when no extras producer gives a
 * value. requireActivity throws if the fragment has no activity.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OrderDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) : (() -> CreationExtras) {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
