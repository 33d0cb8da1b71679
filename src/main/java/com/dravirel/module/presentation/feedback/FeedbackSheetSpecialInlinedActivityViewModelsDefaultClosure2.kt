/*
 * Supplies CreationExtras for activity-scoped ViewModels, taking them from extrasProducer when it
 * is set and otherwise from the host activity's defaults.
 */
package com.dravirel.module.presentation.feedback

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FeedbackSheetSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : Function0<CreationExtras> {
    val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke())
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
