/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity rather than scoped to the fragment.
 */
package com.dravirel.module.presentation.feedback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FeedbackSheetSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
