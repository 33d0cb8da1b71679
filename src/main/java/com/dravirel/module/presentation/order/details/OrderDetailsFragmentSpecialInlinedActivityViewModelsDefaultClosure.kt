/*
 * Supplies the view model store of the fragment's host activity. requireActivity throws if the
 * fragment is not attached.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
