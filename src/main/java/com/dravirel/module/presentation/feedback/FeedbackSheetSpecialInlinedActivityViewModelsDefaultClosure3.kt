/*
 * Supplies the host activity's default ViewModel factory, alongside the activity store and
 * creation-extras providers in this package.
 */
package com.dravirel.module.presentation.feedback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FeedbackSheetSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
