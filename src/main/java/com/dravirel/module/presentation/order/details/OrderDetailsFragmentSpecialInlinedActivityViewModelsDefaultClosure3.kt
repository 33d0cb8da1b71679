/*
 * Supplies the default view model factory of the fragment's host activity. requireActivity throws
 * if the fragment is not attached.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
