/*
 * Supplies the view-model store of the activity hosting the given fragment, so view models are
 * shared at activity scope.
 */
package com.dravirel.module.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
