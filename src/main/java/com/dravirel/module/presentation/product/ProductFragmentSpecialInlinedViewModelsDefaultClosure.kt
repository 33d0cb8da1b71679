/*
 * Owner producer for a view model lookup; it returns the fragment it was given.
 */
package com.dravirel.module.presentation.product

import androidx.fragment.app.Fragment

class ProductFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
